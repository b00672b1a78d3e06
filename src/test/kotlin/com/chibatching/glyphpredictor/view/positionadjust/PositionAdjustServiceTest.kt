/*
 * Exercises the overlay service that lets the user move and resize the handwriting area. setUp
 * stores a 1080 by 1920 window and an area before the service is created, so its view starts from
 * those values. The tests build motion events and feed them straight into that view's
 * onTouchEvent, then read back its size and offsets. Saving writes the area back to the stored
 * preferences and stops the service.
 */
package com.chibatching.glyphpredictor.view.positionadjust

import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.view.WindowManagerImpl
import com.chibatching.lorrivia.model.preference.UserState
import layer.LayerDimen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class PositionAdjustServiceTest {
    private val controller = Robolectric.buildService(PositionAdjustService::class.java)
    private val service get() = controller.get()
    private val zoomView get() = service.zoomView

    @Before
    fun setUp() {
        UserState.setWindowSize(1080, 1920)
        // The setter takes height before width here: 600, 500 comes back as width 500 and height
        // 600, as the save test's read of the stored width and height confirms.
        UserState.setHandwritingDimen(600, 500, 40, 300)
        controller.create()
    }

    private fun event(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val now = SystemClock.uptimeMillis()
        // Pointer ids follow the array index, 0 for the first finger and 1 for the second, so the
        // view can track each finger across events.
        val properties = Array(points.size) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(points.size) { MotionEvent.PointerCoords().apply { x = points[it].first; y = points[it].second } }
        return MotionEvent.obtain(now, now, action, points.size, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    private fun touch(action: Int, vararg points: Pair<Float, Float>) = zoomView.onTouchEvent(event(action, *points))

    @Test
    fun startingShowsTheAreaOverOtherApps() {
        val windowManager = service.getSystemService(WindowManager::class.java) as WindowManagerImpl
        assertTrue(zoomView in Shadow.extract<ShadowWindowManagerImpl>(windowManager).views)
        assertEquals(LayerDimen(500, 600, 40, 300), zoomView.layerDimen)
    }

    @Test
    fun aDragMovesTheAreaAndTheCornerResizesItWithinLimits() {
        touch(MotionEvent.ACTION_DOWN, 100f to 500f)
        touch(MotionEvent.ACTION_MOVE, 100f to 560f)
        touch(MotionEvent.ACTION_UP, 100f to 560f)
        // The 60 px drag down moves the top from 300 to 360 while the size stays the same.
        assertEquals(LayerDimen(500, 600, 40, 360), zoomView.layerDimen)

        // The corner button sits at the top right; dragging it left shrinks both sides about the centre.
        touch(MotionEvent.ACTION_DOWN, 530f to 370f)
        touch(MotionEvent.ACTION_MOVE, 476f to 370f)
        // Width and height shrink by the same factor, from 500 by 600 to 400 by 480. The
        // horizontal centre stays at 40 + 250 = 290, so the left edge becomes 290 − 200 = 90.
        assertEquals(listOf(400f, 480f, 90f), listOf(zoomView.layerWidth, zoomView.layerHeight, zoomView.offsetX).map { Math.round(it).toFloat() })
        // A step that would make it wider than the window is dropped.
        touch(MotionEvent.ACTION_MOVE, 2000f to 370f)
        assertEquals(400f, zoomView.layerWidth, 0.1f)
        touch(MotionEvent.ACTION_UP, 2000f to 370f)

        // Left of the moved button, a press moves the area again.
        touch(MotionEvent.ACTION_DOWN, 420f to 370f)
        touch(MotionEvent.ACTION_MOVE, 420f to 380f)
        // The width staying at 400 shows that this press moved the area rather than resizing it.
        assertEquals(listOf(400f, 370f), listOf(zoomView.layerWidth, zoomView.offsetY).map { Math.round(it).toFloat() })
    }

    @Test
    fun twoFingersScaleTheAreaAboutItsCentre() {
        touch(MotionEvent.ACTION_DOWN, 200f to 600f)
        // The pointer index 1, shifted into the action's index bits, tells the view that the
        // second finger went down.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200f to 600f, 400f to 600f)
        // Each step spreads the fingers 40 px further apart, from 200 to 400 px over five steps.
        for (step in 1..5) touch(MotionEvent.ACTION_MOVE, 200f - 20 * step to 600f, 400f + 20 * step to 600f)
        assertTrue(zoomView.layerWidth > 500f)
        // The centre must stay at 40 + 500 / 2 = 290 across and 300 + 600 / 2 = 600 down, whatever
        // the new size.
        assertEquals(290f, zoomView.offsetX + zoomView.layerWidth / 2, 0.1f)
        assertEquals(600f, zoomView.offsetY + zoomView.layerHeight / 2, 0.1f)
    }

    @Test
    fun savingKeepsTheAreaAndStopsTheService() {
        touch(MotionEvent.ACTION_DOWN, 100f to 500f)
        touch(MotionEvent.ACTION_MOVE, 100f to 450f)
        service.binding.saveButton.performClick()
        // A 50 px drag up takes the top from 300 to 250, and saving stores that with the unchanged
        // size and left edge.
        assertEquals(LayerDimen(500, 600, 40, 250), LayerDimen(UserState.handwritingWidth, UserState.handwritingHeight, UserState.handwritingX, UserState.handwritingY))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
