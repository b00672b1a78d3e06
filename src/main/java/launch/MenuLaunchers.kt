/*
 * The first two hand over an overlay-permission launcher, so the helper can ask for permission and
 * get the answer back. launchDirectly has no launcher and only checks the permission at call time.
 */
package launch

import android.app.Activity
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.overlay.OverlayPermissionContract
import app.overlay.launchAdjustOverlay
import app.overlay.launchPredictorOverlay
import app.overlay.startPredictorService

/** What the main menu's items start. */
object MenuLaunchers {
    fun launchPredictor(activity: Activity, requestOverlay: ActivityResultLauncher<Unit>) =
        launchPredictorOverlay(activity, requestOverlay)

    fun launchAdjust(activity: Activity, requestOverlay: ActivityResultLauncher<Unit>) =
        launchAdjustOverlay(activity, requestOverlay)

    /**
     * Starts the predictor without waiting for a result: when the app may not draw over others,
     * the system screen that grants it opens instead.
     */
    fun launchDirectly(activity: Activity) {
        if (Settings.canDrawOverlays(activity)) {
            startPredictorService(activity)
        } else {
            // No result comes back from this screen, so the predictor starts only on a later call,
            // once permission has been granted.
            activity.startActivity(OverlayPermissionContract().createIntent(activity, Unit))
        }
    }
}
