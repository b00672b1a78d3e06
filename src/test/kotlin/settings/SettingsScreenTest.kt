/*
 * Opens the settings screen as a user would, through startApp and the main menu's Settings card.
 * It checks the screen's categories and entries, and the values they write to UserSettings.
 * entries flattens the screen into pairs of category title and child preferences; any top-level
 * preference that is not a PreferenceCategory throws on the cast. setUsageAccess sets the
 * usage-stats app op through the AppOpsManager shadow, which is how the monitoring test grants and
 * withdraws access.
 */
package settings

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.os.Process
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.chibatching.glyphpredictor.view.activity.MainActivity
import com.chibatching.glyphpredictor.view.positionadjust.PositionAdjustService
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import com.chibatching.lorrivia.model.preference.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.card
import start.idle
import start.navHost
import start.startApp

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the app as Android does and taps the main menu's settings card. */
    private fun openSettings(): Pair<ActivityController<MainActivity>, SettingsFragment> {
        val controller = startApp()
        controller.get().card("Settings").performClick()
        idle()
        // The navigation host's primary navigation fragment is the current destination, here the
        // settings fragment.
        return controller to controller.get().navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    private fun SettingsFragment.entries(): List<Pair<String, List<Preference>>> =
        (0 until preferenceScreen.preferenceCount).map { i ->
            val category = preferenceScreen.getPreference(i) as PreferenceCategory
            category.title.toString() to (0 until category.preferenceCount).map { category.getPreference(it) }
        }

    private fun setUsageAccess(context: Context, mode: Int) {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, mode)
    }

    @Test
    fun theScreenOpensFromTheMainMenuAndChangesTheSettings() {
        val (controller, fragment) = openSettings()
        val activity = controller.get()
        // Opening settings stops PositionAdjustService.
        assertEquals(PositionAdjustService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        val entries = fragment.entries()
        assertEquals(listOf("General", "Button", "Handwriting", "Other"), entries.map { it.first })
        assertEquals(
            listOf(
                listOf("Monitor Ingress|Show the predictor only while Ingress is in front", "Minimum glyph count|"),
                listOf("Fix the button|", "Large button|"),
                listOf(
                    "Dismiss handwriting|Close the handwriting area after each glyph",
                    "Vibration|Vibrate on a long press of the button",
                ),
                listOf("Purchases|", "Theme|"),
            ),
            entries.map { (_, list) -> list.map { "${it.title}|${it.summary ?: ""}" } },
        )

        // Category 2 is Handwriting, and its second entry is Vibration.
        val vibration = entries[2].second[1] as CheckBoxPreference
        assertTrue(vibration.isChecked)
        vibration.performClick()
        assertFalse(UserSettings.useVibration)

        // The second entry under General is the minimum glyph count, whose default value is "2".
        val minimum = entries[0].second[1] as ListPreference
        assertEquals("2", minimum.value)
        minimum.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        idle()
        // Position 2 in the dialog's list selects 4, which is stored and read back as an Int.
        assertEquals(4, UserSettings.minimumGlyphNum)

        // The billing entry is tapped in BillingActivityTest; the theme entry leads to the system's setting.
        entries[3].second[1].performClick()
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun monitoringNeedsUsageAccess() {
        val (controller, fragment) = openSettings()
        val activity = controller.get()
        // MODE_IGNORED withholds usage access, so turning monitoring on is refused.
        setUsageAccess(activity, AppOpsManager.MODE_IGNORED)
        val monitoring = fragment.monitoring
        monitoring.performClick()
        // The click leaves both the checkbox and the setting off, and shows a dialog instead.
        assertFalse(monitoring.isChecked)
        assertFalse(UserSettings.useMonitoring)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The dialog's positive button opens the usage-access settings, expecting a result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.intent.action)
        setUsageAccess(activity, AppOpsManager.MODE_ALLOWED)
        // Access is granted before the result arrives. The cancelled result code alone does not
        // stop monitoring from turning on, since the grant is what counts.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(UserSettings.useMonitoring)

        // Access taken back while the screen was away turns monitoring off on return.
        setUsageAccess(activity, AppOpsManager.MODE_IGNORED)
        // Pausing and resuming rechecks access.
        controller.pause().resume()
        assertFalse(UserSettings.useMonitoring)
    }
}
