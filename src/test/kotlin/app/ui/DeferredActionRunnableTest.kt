/*
 * Checks that DeferredActionRunnable passes its lifecycle event to the registry the first time it
 * runs and does nothing on any later run.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredActionRunnableTest {
    @Test
    fun dispatchesItsLifecycleEventOnce() {
        // The registry needs an owner, but this owner's lifecycle getter throws, so nothing in
        // this test may read it.
        val registry = LifecycleRegistry(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val start = DeferredActionRunnable(registry, Lifecycle.Event.ON_START)
        start.run()
        assertEquals(Lifecycle.State.STARTED, registry.currentState)

        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // ON_STOP has already moved the state back to CREATED, and a second run leaves it there,
        // so ON_START is not dispatched again.
        start.run()
        assertEquals(Lifecycle.State.CREATED, registry.currentState)
    }
}
