/*
 * Implements () -> Unit, so it can be passed wherever a plain callback is expected. Calling it
 * logs through the fragment and then launches the usage-access settings screen.
 */
package dialogs

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.logging.logger
import com.chibatching.glyphpredictor.view.settings.SettingsFragment

/** Opens the system's usage-access settings through [launcher], whose result sets monitoring. */
class PermissionRequestAction(
    private val launcher: ActivityResultLauncher<Intent>,
    private val fragment: SettingsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.logger().d("Request user stats permission")
        launcher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }
}
