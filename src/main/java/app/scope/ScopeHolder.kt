/*
 * Coroutine scope over a given context whose close cancels that context, so use blocks end its
 * coroutines.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
	override fun close() {
		coroutineContext.cancel()
	}
}
