/*
 * Builds the settings screen in code, under the theme named by the preferenceTheme attribute, and
 * stores its values in the UserSettings preferences file. On attach it records that settings were
 * opened, stops the position adjust service and registers an activity result launcher. The shared
 * preference listener is active only between onResume and onPause. On each resume the monitoring
 * checkbox is unchecked when usage stats access is missing.
 */
package com.chibatching.glyphpredictor.view.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.glyphpredictor.view.positionadjust.PositionAdjustService
import app.core.SettingsResultContract
import app.settings.onSettingsOpened
import settings.ScreenBuilder
import settings.PreferenceClickHandler
import settings.UsageStatsToggleListener
import app.ui.preference.ScreenScope
import app.util.PermissionUtils

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Registered in onAttach, because registerForActivityResult has to be called before the
     * fragment is created.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private val preferenceListener = UsageStatsToggleListener(this)

    /**
     * onResume reads this, so it must be assigned by then or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var monitoring: CheckBoxPreference

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onSettingsOpened(requireContext())

        // Stop position adjust service on open Settings
        requireContext().stopService(
            Intent(requireContext(), PositionAdjustService::class.java)
        )

        val contract = SettingsResultContract(requireContext())
        resultLauncher = registerForActivityResult(contract, PreferenceClickHandler(this, 2))
    }

    override fun onPause() {
        // Unregistered in onPause to mirror registration in onResume, so changes are only observed
        // while the screen is in front.
        preferenceScreen.preferenceManager?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(
            preferenceListener
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        preferenceScreen.preferenceManager?.sharedPreferences?.registerOnSharedPreferenceChangeListener(
            preferenceListener
        )

        // Checked on every resume, since usage stats access can be revoked while the user is away
        // from this screen.
        if (!PermissionUtils.hasUsageStats(requireContext())) {
            monitoring.isChecked = false
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val builder = ScreenBuilder(this)
        // Set before the screen is created, so every preference reads and writes the same file as
        // UserSettings.
        preferenceManager.sharedPreferencesName = UserSettings.kotprefName

        // Build the screen with the theme given by the preferenceTheme attribute
        val context = requireContext()
        val value = TypedValue()
        // With resolveRefs true, value.resourceId receives the theme resource the attribute points
        // to.
        context.theme.resolveAttribute(
            context.resources.getIdentifier("preferenceTheme", "attr", context.packageName),
            value,
            true
        )
        val themedContext = ContextThemeWrapper(context, value.resourceId)
        val screen = preferenceManager.createPreferenceScreen(themedContext)
        val scope = ScreenScope(themedContext, screen, UserSettings)
        builder.invoke(scope, UserSettings)
        // Dependencies are applied only after the whole screen exists, because setting one looks
        // up its key in the screen and fails if that key is not found.
        preferenceScreen = screen

        // Apply the dependencies collected while building the screen
        for ((preference, dependency) in scope.dependencyHolder.dependencies) {
            preference.dependency = dependency.key
        }
    }
}
