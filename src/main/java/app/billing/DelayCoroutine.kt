/*
 * Suspends for one second and can be cancelled like any delay.
 */
package app.billing

import kotlinx.coroutines.delay

internal class DelayCoroutine {
  suspend fun run() = delay(1000L)
}
