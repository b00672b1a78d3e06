/*
 * Checks two kinds of TaskRunnable. Kind 0 runs a Callable that returns a task and settles a
 * TaskCompletionSource with its result or exception. Kind 2 logs personalization events through
 * ChoiceListener.
 */
package app.integrations

import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Provider
import listeners.ChoiceListener
import listeners.PersonalizationLogger
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import snapshots.ConfigSnapshot
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    /**
     * Runs each task inline, so the outcome is already set when run() returns.
     */
    private val direct = Executor { it.run() }

    @Test
    fun callTaskPassesTheOutcomeOrTheThrownException() {
        val done = TaskCompletionSource<Any?>()
        TaskRunnable(Callable { Tasks.forResult<Any?>(5) }, direct, done, 0).run()
        assertEquals(5, done.task.result)

        val failed = TaskCompletionSource<Any?>()
        TaskRunnable(Callable<Any?> { throw IllegalStateException("no") }, direct, failed, 0).run()
        assertEquals("no", failed.task.exception!!.message)
    }

    @Test
    fun personalizationIsLoggedOncePerChoiceId() {
        val events = mutableListOf<String>()
        // A proxy connector: each logEvent call is recorded as its event name plus the Bundle's
        // _fpid, or else its arm_value, and every other call returns null.
        val connector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsConnector::class.java)) { _, method, args ->
            if (method.name == "logEvent") events += args[1] as String + ":" + (args[2] as Bundle).let { it.getString("_fpid") ?: it.getString("arm_value") }
            null
        } as AnalyticsConnector
        val listener = ChoiceListener(PersonalizationLogger(Provider { connector }))
        fun log(choiceId: String) = TaskRunnable(
            listener, "key",
            ConfigSnapshot(JSONObject("""{"key":"on"}"""), JSONObject("""{"key":{"choiceId":"$choiceId"}}""")), 2,
        ).run()
        log("c1")
        log("c1")
        // The first c1 logs the assignment with arm value on and then _fpc with the choice id; the
        // repeated c1 logs nothing.
        assertEquals(listOf("personalization_assignment:on", "_fpc:c1"), events)
        log("c2")
        // A new id logs both events again, which brings the count to 4.
        assertEquals("_fpc:c2", events.last())
        assertEquals(4, events.size)
    }
}
