/*
 * Drives GlyphOverlayView with synthetic touch strokes on a view laid out at its reference size.
 * Each finished stroke reports, through the handwriting listener, the glyph lines joining the dots
 * it passed. A stroke that touches no dot reports nothing.
 */
package app.zoom

import android.os.SystemClock
import android.view.MotionEvent
import glyph.GlyphCodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlyphOverlayViewTest {
    private val view = GlyphOverlayView(RuntimeEnvironment.getApplication())
    private val density = view.resources.displayMetrics.density
    /**
     * Every line value the listener receives is appended here, in order.
     */
    private val drawn = mutableListOf<Long>()

    init {
        // The reference size (300 by 360 dp) spreads the dots at scale 1, centred.
        view.layout(0, 0, (300 * density).toInt(), (360 * density).toInt())
        view.setHandwritingInputListener { drawn += it }
    }

    /**
     * Sends the points as one gesture: down at the first point, up at the last, and moves in
     * between, each one millisecond after the previous.
     */
    private fun stroke(vararg points: Pair<Float, Float>) {
        val now = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.onTouchEvent(MotionEvent.obtain(now, now + i, action, x, y, 0))
        }
    }

    /**
     * Maps a dot letter to its pixel position: the letter indexes ZoomView's offset tables, 20 and
     * 23.5 are added to the x and y offsets, and each sum is multiplied by the display density.
     */
    private fun dot(c: Char) = ((ZoomView.dotXOffsets[c - 'a'] + 20) * density) to ((ZoomView.dotYOffsets[c - 'a'] + 23.5f) * density)

    @Test
    fun aStrokeReportsTheLinesBetweenTheDotsItPasses() {
        // The stroke detours through the corner at 0,0 between a and b and touches b and f twice,
        // yet it still yields only the lines a-b and b-f, combined into one value.
        stroke(dot('a'), 0f to 0f, dot('b'), dot('b'), dot('f'), dot('f'))
        // This stroke passes no dot, and the single-element list below shows that it reported
        // nothing.
        stroke(5f to 5f, 6f to 6f)
        assertEquals(listOf(GlyphCodes.bitOf('a', 'b') or GlyphCodes.bitOf('b', 'f')), drawn)
    }
}
