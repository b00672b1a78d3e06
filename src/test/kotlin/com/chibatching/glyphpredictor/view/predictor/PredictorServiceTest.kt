/*
 * Drives the predictor overlay service under Robolectric: each test builds the service from an
 * intent, feeds it taps, touches, commands or broadcasts, and then reads back its views, view
 * model and layout params. setUp seeds the glyph database with three glyphs and three sequences.
 * It also stores window and handwriting sizes in UserState before any service exists, so a service
 * built later reads them. start, command and drag run the main looper with idle after each step.
 * waitFor keeps polling, because database answers arrive on other threads. names, marks and tap
 * find slot views by their content descriptions.
 */
package com.chibatching.glyphpredictor.view.predictor

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.children
import app.predictor.SearchState
import com.chibatching.lorrivia.PredictorApplication
import com.chibatching.lorrivia.data.database.GlyphDatabase
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.lorrivia.model.preference.UserState
import entry.GlyphEntry
import entry.GlyphSequenceEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import start.idle

@RunWith(RobolectricTestRunner::class)
class PredictorServiceTest {
    private val app = RuntimeEnvironment.getApplication() as PredictorApplication
    private lateinit var controller: ServiceController<PredictorService>
    /**
     * A getter rather than a stored value, so after a destroy and a new start it returns the new
     * service.
     */
    private val service get() = controller.get()

    @Before
    fun setUp() = runBlocking {
        val dao = (app.component.glyphDatabaseProvider.get() as GlyphDatabase).getGlyphDao()
        // The longs are the line sets that overlayView.inputListener is fed below: feeding 5L
        // draws HUMAN.
        dao.replaceGlyphs(listOf(GlyphEntry("HUMAN", 5L), GlyphEntry("ATTACK", 6L), GlyphEntry("DESTROY", 9L)))
        // Two sequences start with HUMAN, so drawing HUMAN offers ATTACK and DESTROY. The ADVANCE
        // sequence never matches in these tests.
        dao.replaceSequences(
            listOf(
                GlyphSequenceEntry(3, "HUMAN", "ATTACK", "CHAOS", "", ""),
                GlyphSequenceEntry(3, "HUMAN", "DESTROY", "CHAOS", "", ""),
                GlyphSequenceEntry(3, "ADVANCE", "FUTURE", "TRUTH", "", ""),
            )
        )
        UserState.setWindowSize(1080, 1920)
        UserState.setHandwritingDimen(600, 500, 40, 300)
        UserState.buttonLayerIsOpen = true
    }

    private fun start(action: String? = "start_predictor") {
        // create runs onCreate and startCommand runs onStartCommand with start id 1. The action
        // defaults to start_predictor.
        controller = Robolectric.buildService(PredictorService::class.java, Intent().setAction(action)).create().startCommand(0, 1)
        idle()
    }

    private fun command(action: String) {
        // Keeps the same service instance and only swaps the intent, so commands act on the state
        // that start left.
        controller.withIntent(Intent().setAction(action)).startCommand(0, 2)
        idle()
    }


    /** Runs the main looper until [done] holds; the database answers on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // 500 rounds with a 10 ms sleep give about five seconds before the AssertionError.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Casts without a check, so a null view or one that is not a ViewGroup throws
     * ClassCastException.
     */
    private fun names(view: View?) = (view as ViewGroup).children.map { it.contentDescription.toString() }.toList()

    /** Whether each slot is marked as the one the next glyph fills. */
    private fun marks(view: View?) = (view as ViewGroup).children.map { it.background != null && (it.background as ColorDrawable).color != Color.TRANSPARENT }.toList()

    /**
     * first throws NoSuchElementException when no child carries that description.
     */
    private fun tap(view: View?, name: String) = (view as ViewGroup).children.first { it.contentDescription == name }.performClick()

    @Test
    fun aDrawnGlyphFillsItsSlotAndAPickedPredictionTheRest() {
        start()
        // With the default minimum, the count picker offers two to five glyphs.
        assertEquals(listOf("num_2", "num_3", "num_4", "num_5"), names(service.currentView))
        // Picking three opens three empty slots, and only the first is marked as the next to fill.
        tap(service.currentView, "num_3")
        idle()
        assertEquals(View.VISIBLE, service.overlayView.visibility)
        assertEquals(listOf(true, false, false), marks(service.currentView))

        // 5L is HUMAN's line set from setUp, so the marked slot becomes HUMAN and its two
        // successors are offered.
        service.overlayView.inputListener(5L)
        waitFor { service.predictionView != null }
        // An empty slot reports the content description container.
        assertEquals(listOf("HUMAN", "container", "container"), names(service.currentView))
        assertEquals(listOf("ATTACK", "DESTROY"), names(service.predictionView))
        assertEquals(View.VISIBLE, service.binding.nextText.visibility)

        // Lines of no glyph leave the slots as they are.
        service.overlayView.inputListener(1L)
        // 1L matches no seeded glyph, so the search finishes with the words unchanged: HUMAN and
        // two empty strings.
        waitFor { service.viewModel.state.value == SearchState.FINISHED }
        assertEquals(listOf("HUMAN", "", ""), service.viewModel.words.value!!.toList())
        assertEquals(listOf("HUMAN", "container", "container"), names(service.currentView))

        // DESTROY picks the HUMAN, DESTROY, CHAOS sequence, which fills both remaining slots at
        // once and hides the overlay.
        tap(service.predictionView, "DESTROY")
        waitFor { service.viewModel.words.value!!.none { it.isEmpty() } }
        assertEquals(listOf("HUMAN", "DESTROY", "CHAOS"), names(service.currentView))
        assertEquals(View.GONE, service.overlayView.visibility)

        // From a minimum of 5, Next (a tap, a drag of nothing) opens five slots, the first marked.
        controller.destroy()
        // Set before the next start, so the new service reads the minimum of 5.
        UserSettings.minimumGlyphNumInternal = "5"
        start()
        drag(0f, 0f)
        assertEquals(List(5) { "container" }, names(service.currentView))
        assertEquals(listOf(true, false, false, false, false), marks(service.currentView))
    }

    @Test
    fun toggleHidesWhatStartShowed() {
        start()
        assertEquals(View.VISIBLE, service.binding.root.visibility)
        // The button layer is an overlay window that leaves focus and outside touches to the app below.
        val params = service.binding.root.layoutParams as WindowManager.LayoutParams
        // The button layer must be an application overlay window.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type)
        // Masking with and checks only the FLAG_NOT_FOCUSABLE bit, so other flags may also be set.
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, params.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        command("toggle_predictor")
        assertEquals(View.GONE, service.binding.root.visibility)
        // The toggle also stores the visibility in UserState.
        assertEquals(false, UserState.lastUiVisible)
        command("toggle_predictor")
        assertEquals(View.VISIBLE, service.binding.root.visibility)
    }

    /**
     * All three events share one down time. The move and the up come 50 and 60 ms later, offset by
     * dx and dy from the start point (10, 10).
     */
    private fun drag(dx: Float, dy: Float) {
        val button = service.binding.nextBtn
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10f + dx, 10f + dy, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 10f + dx, 10f + dy, 0))
    }

    @Test
    fun aDragMovesTheButtonWithinTheWindowUnlessItIsFixed() {
        UserState.setButtonPosition(100, 200)
        start()
        drag(150f, 80f)
        // The drag adds the deltas to the stored position: 100 + 150 = 250 and 200 + 80 = 280.
        assertEquals(250 to 280, service.layoutParams.x to service.layoutParams.y)
        // An oversized drag clamps x to the window width 1080 minus the button's measured width,
        // and y to 0.
        drag(5000f, -5000f)
        val right = 1080 - service.binding.floatingButton.measuredWidth
        assertEquals(right to 0, service.layoutParams.x to service.layoutParams.y)

        UserSettings.isButtonFixed = true
        // Once the button is fixed, a drag leaves the position where it was.
        drag(-300f, 300f)
        assertEquals(right to 0, service.layoutParams.x to service.layoutParams.y)
        controller.destroy()
        // Destroying the service writes the last position back to UserState.
        assertEquals(right to 0, UserState.buttonX to UserState.buttonY)
    }

    @Test
    fun screenOffCancelsTheScreenJob() {
        // Monitoring must be on for the service to react to screen broadcasts.
        UserSettings.useMonitoring = true
        start()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        idle()
        // Kept in a local because the view model clears its own field on screen off.
        val job = service.viewModel.screenJob
        assertNotNull(job)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idle()
        assertTrue(job!!.isCancelled)
        assertNull(service.viewModel.screenJob)
    }
}
