/*
 * Handles gestures on the floating button of the predictor service. A drag moves the button's
 * overlay window and is clamped to the screen size. A long press vibrates if the user has enabled
 * it, then passes the press to the view model. A tap opens or closes the prediction layer,
 * depending on the mode the listener was built with.
 */
package app.predictor

import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.vibration.VibrationEffects
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.lorrivia.model.preference.UserState
import com.chibatching.glyphpredictor.view.predictor.PredictorService

class PredictorTouchListener(
    val service: PredictorService,
    val mode: Int
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * These hold the window position recorded in onDown, and onScroll adds each drag offset to
     * them.
     */
    var startX = 0f
    var startY = 0f

    override fun onDown(e: MotionEvent): Boolean {
        startX = service.layoutParams.x.toFloat()
        startY = service.layoutParams.y.toFloat()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        if (UserSettings.useVibration) {
            // Before Android O the vibrator takes a plain duration in milliseconds. Later versions
            // take an effect, and a NullPointerException from that call is ignored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                service.vibrator.vibrate(30)
            } else {
                try {
                    service.vibrator.vibrate(VibrationEffects.createDefault())
                } catch (e: NullPointerException) {
                }
            }
        }
        service.viewModel.handleLongPress()
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Returning false leaves the scroll unconsumed while the button position is fixed.
        if (UserSettings.isButtonFixed) return false
        // The new position is the start position plus the total finger travel. For example, a
        // start x of 100 with rawX going from 50 to 80 gives 130.
        val x = startX + (e2.rawX - (e1?.rawX ?: 0f))
        val y = startY + (e2.rawY - (e1?.rawY ?: 0f))
        // Negative positions are clamped to 0, so the button cannot leave the top or left edge.
        val windowX = if (x.toInt() < 0) 0 else x.toInt()
        val windowY = if (y.toInt() < 0) 0 else y.toInt()
        // Keep the floating button inside the window bounds
        service.layoutParams.apply {
            // The largest x keeps the whole button on screen. For example, a window 1080 wide and
            // a button 120 wide give at most 960.
            this.x = if (windowX > UserState.windowWidth - service.binding.floatingButton.measuredWidth) {
                UserState.windowWidth - service.binding.floatingButton.measuredWidth
            } else {
                windowX
            }
            this.y = if (windowY > UserState.windowHeight - service.binding.floatingButton.measuredHeight) {
                UserState.windowHeight - service.binding.floatingButton.measuredHeight
            } else {
                windowY
            }
        }.also { params ->
            service.windowManager.updateViewLayout(service.binding.floatingButton, params)
        }
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean =
        service.run {
            // Mode 0 only shows the prediction view. Mode 1 closes the button layer and removes
            // its views. Any other mode opens the layer, and the open flag is kept in UserState.
            when (mode) {
                0 -> {
                    showPredictionView()
                    true
                }

                1 -> {
                    binding.setButtonLayerOpen(false)
                    currentView?.visibility = View.GONE
                    hideOverlay()
                    removeViews()
                    UserState.buttonLayerIsOpen = false
                    true
                }

                else -> {
                    binding.setButtonLayerOpen(true)
                    showPredictionView()
                    UserState.buttonLayerIsOpen = true
                    true
                }
            }
        }
}
