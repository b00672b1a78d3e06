/*
 * Waits 500 ms, then launches the predictor overlay. If the coroutine is cancelled during the
 * wait, the launch is skipped.
 */
package app.ui.handlers

import app.overlay.launchPredictorOverlay
import com.chibatching.glyphpredictor.view.activity.MainActivity
import kotlinx.coroutines.delay

public suspend fun showPredictorOverlay(activity: MainActivity) {
  delay(500)
  launchPredictorOverlay(activity, activity.requestOverlayForPredictor)
}
