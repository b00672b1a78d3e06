/*
 * Watches SharedPreferences changes and acts only on the monitoring key. When usage access is
 * missing, it unchecks the fragment's monitoring checkbox. If the new value had turned monitoring
 * on, it also shows a dialog. OK in the dialog runs a PermissionRequestAction on
 * fragment.resultLauncher, and cancelling runs SupplierFunction kind 1.
 */
package settings

import com.chibatching.glyphpredictor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.usage.SupplierFunction
import android.content.SharedPreferences
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import dialogs.DialogButtonListener
import dialogs.DialogCancelListener
import dialogs.PermissionRequestAction
import app.util.PermissionUtils.hasUsageStats

class UsageStatsToggleListener(
    private val fragment: SettingsFragment,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        // A null key never equals the resource string, so such changes are ignored.
        if (key == fragment.getString(R.string.pref_key_use_monitoring)) {
            // The new value is read before the checkbox is unchecked below, so a switch-on without
            // permission still reaches the dialog.
            val monitoringOn = sharedPreferences.getBoolean(key, false)
            val isPermissionGranted = when {
                !hasUsageStats(fragment.requireActivity()) -> {
                    // This writes false back. If that write calls the listener again, monitoringOn
                    // is then false, so no second dialog opens.
                    fragment.monitoring.setChecked(false)
                    false
                }
                else -> true
            }
            if (monitoringOn && !isPermissionGranted) {
                // Ask for usage access through a dialog before launching the permission request
                val launcher = fragment.resultLauncher
                val onCancel = SupplierFunction(fragment, 1)
                val activity = fragment.requireActivity()
                val message = fragment.requireContext().getString(
                    R.string.usage_stats_dialog_message,
                    fragment.getString(R.string.usage_access_name),
                )
                val requestPermission = PermissionRequestAction(launcher, fragment)
                val builder = MaterialAlertDialogBuilder(activity)
                builder.setTitle(R.string.usage_stats_dialog_title)
                builder.setMessage(message)
                builder.setPositiveButton("OK", DialogButtonListener(requestPermission, 0))
                // Cancelling the dialog runs SupplierFunction kind 1 instead of the permission
                // request.
                builder.setOnCancelListener(DialogCancelListener(onCancel))
                builder.show()
            }
        }
    }
}
