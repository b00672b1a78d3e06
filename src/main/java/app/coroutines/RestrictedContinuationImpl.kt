/*
 * Fixes the context of restricted continuations, while BaseContinuationImpl still drives their
 * steps.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Base of restricted suspend lambdas: they run in no coroutine context, so nothing intercepts them. */
internal abstract class RestrictedContinuationImpl(
    completion: Continuation<Any?>?,
) : BaseContinuationImpl(completion) {
    /**
     * The empty context holds no dispatcher, so a resume runs on whichever thread calls it.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
