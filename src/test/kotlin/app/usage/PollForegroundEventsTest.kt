/*
 * Checks that the first value from UsageTracker's foreground polling flow follows the newest usage
 * event of one watched package. The events are read from the usage stats service that Robolectric
 * shadows.
 */
package app.usage

import android.app.Application
import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PollForegroundEventsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val usageStats = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)

    /**
     * Each poll builds a new tracker and takes only the first value the flow emits, so every call
     * reads the events recorded up to that point.
     */
    private fun poll() = runBlocking { UsageTracker(app).pollForeground().first() }

    @Test
    fun theNewestEventOfTheWatchedPackageGivesItsState() {
        // With no events for the watched package, the state is NotAvailable.
        assertEquals(IngressState.NotAvailable, poll())

        val now = System.currentTimeMillis()
        usageStats.addEvent("com.nianticproject.ingress", now - 3000, Event.MOVE_TO_BACKGROUND)
        usageStats.addEvent("com.nianticproject.ingress", now - 2000, Event.MOVE_TO_FOREGROUND)
        // This event belongs to another package, so although it is the newest it is ignored; the
        // watched package's newest event, a move to foreground 2000 ms ago, decides the state.
        usageStats.addEvent("com.example.other", now - 1000, Event.MOVE_TO_BACKGROUND)
        assertEquals(IngressState.Foreground, poll())

        // A newer background event for the same package now wins, so the state changes to
        // Background.
        usageStats.addEvent("com.nianticproject.ingress", now - 500, Event.MOVE_TO_BACKGROUND)
        assertEquals(IngressState.Background, poll())
    }
}
