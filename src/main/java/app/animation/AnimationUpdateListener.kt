/*
 * Routes each animator frame to one of three targets chosen by kind: 0 fades a header overlay and
 * stores its progress, 1 only redraws an overlay view, and any other kind fades an end icon view.
 * The target must match its kind or the cast throws ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator

import app.zoom.GlyphOverlayView

import icons.ClearTextEndIconDelegate
import icons.EndIconDelegate

class AnimationUpdateListener(
    val target: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 ->
                run {
                    val header = target as ContactRefDefaultHeader
                    val value = animation.getAnimatedValue() as Float
                    // The overlay takes an integer alpha from 0 to 255, so the fraction is scaled
                    // and truncated; 0.5 becomes 127.
                    header.overlay.setAlpha((value * 255.0f).toInt())
                    header.fadeProgress = value
                }

            1 ->
                run {
                    val view = target as GlyphOverlayView
                    view.invalidate()
                }

            else ->
                run {
                    val delegate: EndIconDelegate = target as ClearTextEndIconDelegate
                    val value = animation.getAnimatedValue() as Float
                    // This view takes the 0 to 1 fraction directly, with no scaling.
                    delegate.endIconView.setAlpha(value)
                }
        }
    }
}
