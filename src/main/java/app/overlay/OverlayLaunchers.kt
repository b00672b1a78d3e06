/*
 * Starts the predictor and position-adjust overlay services, or launches the overlay permission
 * screen when the app may not draw over other apps. Both launch functions make the same choice
 * with Settings.canDrawOverlays. Either they start their service, or they launch the given
 * Unit-input launcher, which matches OverlayPermissionContract. Neither function starts a service
 * once the permission screen returns.
 */
package app.overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import com.chibatching.glyphpredictor.view.positionadjust.PositionAdjustService
import com.chibatching.glyphpredictor.view.predictor.PredictorService

/** Opens the system screen that grants this app the right to draw over other apps. */
class OverlayPermissionContract : ActivityResultContract<Unit, Unit>() {
    /**
     * The package: URI opens the screen for this app rather than the list of all apps.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))

    /**
     * The screen gives back nothing useful, so any follow-up has to call canDrawOverlays again.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}

/** Starts the predictor overlay service. */
fun startPredictorService(activity: Activity) = ContextCompat.startForegroundService(
    activity, Intent(activity, PredictorService::class.java).setAction("start_predictor")
)

/** Starts the predictor overlay when the app may draw over others; else asks for that right. */
fun launchPredictorOverlay(activity: Activity, requestOverlay: ActivityResultLauncher<Unit>) {
    if (Settings.canDrawOverlays(activity)) {
        // Goes through startPredictorService, so it starts a foreground service with the
        // start_predictor action.
        startPredictorService(activity)
    } else {
        requestOverlay.launch(Unit)
    }
}

/** Starts the position adjust overlay when the app may draw over others; else asks for that right. */
fun launchAdjustOverlay(activity: Activity, requestOverlay: ActivityResultLauncher<Unit>) {
    if (Settings.canDrawOverlays(activity)) {
        // Unlike the predictor, this service is started with plain startService and no action.
        activity.startService(Intent(activity, PositionAdjustService::class.java))
    } else {
        requestOverlay.launch(Unit)
    }
}
