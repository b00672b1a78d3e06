/*
 * Samples usage events for one package about every 1.5 seconds and emits FOREGROUND, BACKGROUND or
 * STATE_NOT_CHANGED from the newest event in each window.
 */
package app.usage

import android.app.usage.UsageEvents

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.coroutineContext

/** Polls usage events and emits the latest foreground state of Ingress while the coroutine is active */
internal suspend fun pollForegroundEvents(
    collector: FlowCollector<ForegroundState>,
    monitor: ForegroundMonitor,
) {
    // If the context has no Job, null != false holds, so the loop never stops on its own.
    while (coroutineContext[Job]?.isActive != false) {
        val now = System.currentTimeMillis()
        val events: UsageEvents =
            monitor.ingressUsageStat.queryEvents(now - monitor.period, now)
        // Keep the most recent event of the Ingress package
        var top: UsageEvents.Event? = null
        while (events.hasNextEvent()) {
            // A fresh Event each time keeps top from being overwritten through a reused object.
            val event = UsageEvents.Event()
            events.getNextEvent(event)
            // The strict comparison keeps the first of equal timestamps. An event stamped 0 or
            // earlier never becomes top.
            if (event.packageName == "com.nianticproject.ingress" &&
                event.timeStamp > (top?.timeStamp ?: 0L)
            ) {
                top = event
            }
        }

        collector.emit(
            when (top?.eventType) {
                UsageEvents.Event.MOVE_TO_FOREGROUND -> ForegroundState.FOREGROUND
                UsageEvents.Event.MOVE_TO_BACKGROUND -> ForegroundState.BACKGROUND
                else -> ForegroundState.STATE_NOT_CHANGED
            },
        )

        // delay suspends the loop, so cancelling the Job stops it here.
        delay(1500L)
    }
}
