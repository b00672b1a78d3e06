/*
 * Follows the ads manager through repeated start-up runs. The first run begins initialising on the
 * calling thread. A second run made while that is pending only adds its listener. Idling the main
 * looper completes the work, empties the queue and gives a fresh configuration with no test
 * devices. A run after that queues nothing and again swaps the configuration.
 */
package app.ui

import adsclient.AdsSettingManager
import android.os.Looper
import com.chibatching.lorrivia.PredictorApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MobileAdsInitializerTest {
    @Test
    fun startUpInitialisesOnceAndALaterCallOnlyRegistersItsListener() {
        // The manager is one per process, and Robolectric keeps the process from test to test.
        AdsSettingManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication() as PredictorApplication
        val manager = AdsSettingManager.getInstance()
        val first = manager.configuration

        runBlocking { runStartupTasks(app) }
        runBlocking { runStartupTasks(app) }
        // Both runs happened, but the log line appears once, so only the first started
        // initialising.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").count { it.msg == "Initializing on calling thread" })
        assertTrue(manager.initializing)
        // Two listeners, one from each run, wait for the pending work.
        assertEquals(2, manager.listeners.size)
        assertSame(first, manager.configuration)

        // Running what was posted to the main looper lets initialisation complete and hand the
        // queued listeners their answer.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.initialized && manager.listeners.isEmpty())
        val reset = manager.configuration
        assertNotSame(first, reset)
        assertTrue(reset.testDeviceIds.isEmpty())

        // Once initialized, a call is answered at once and queues nothing.
        runBlocking { runStartupTasks(app) }
        assertTrue(manager.listeners.isEmpty())
        assertNotSame(reset, manager.configuration)
    }
}
