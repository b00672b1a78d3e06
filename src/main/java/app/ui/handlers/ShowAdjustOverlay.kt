/*
 * Waits 500 ms, then launches the adjust overlay. If the coroutine is cancelled during the wait,
 * the launch is skipped.
 */
package app.ui.handlers

import app.overlay.launchAdjustOverlay
import com.chibatching.glyphpredictor.view.activity.MainActivity
import kotlinx.coroutines.delay

public suspend fun showAdjustOverlay(activity: MainActivity) {
  delay(500)
  launchAdjustOverlay(activity, activity.requestOverlayForAdjust)
}
