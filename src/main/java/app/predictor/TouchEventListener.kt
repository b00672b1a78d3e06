/*
 * Routes touches either to a gesture detector or, for other kinds, to a tap handler that tracks
 * whether taps follow each other closely.
 */
package app.predictor

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.input.TapHandler

/**
 * タッチイベントを振り分けるリスナー。
 * kind 0〜2: GestureDetectorにイベントを渡す。
 * それ以外: ACTION_UPでタップ間隔を判定し、TapHandlerに通知する。
 */
class TouchEventListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0, 1, 2 -> {
                return (target as GestureDetector).let {
                    view.performClick()
                    it.onTouchEvent(event)
                }
            }

            else -> {
                target as TapHandler
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val sinceLastTap = System.currentTimeMillis() - target.lastTapTime
                        // Taps count as repeated when they come within 300 ms: a tap 200 ms after
                        // the last keeps isRepeatedTap true, while a gap of 500 ms, or a negative
                        // gap, resets it before onTap reads it.
                        if (sinceLastTap !in 0L..300L) {
                            target.isRepeatedTap = false
                        }
                        target.onTap()
                        target.isRepeatedTap = true
                        target.lastTapTime = System.currentTimeMillis()
                    }
                }
                return false
            }
        }
    }
}
