package launch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.overlay.launchAdjustOverlay
import app.overlay.launchPredictorOverlay
import com.chibatching.glyphpredictor.view.predictor.PredictorService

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
            ContextCompat.startForegroundService(
                activity, Intent(activity, PredictorService::class.java).setAction("start_predictor")
            )
        } else {
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            )
        }
    }
}
