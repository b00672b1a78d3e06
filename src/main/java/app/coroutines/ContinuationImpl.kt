/*
 * Gives a continuation a coroutine context, taken from its completion or passed in directly, and
 * caches the interceptor's wrapper of it: intercepted() creates that wrapper once, and
 * releaseIntercepted() returns it to the interceptor and leaves a completed marker.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class ContinuationImpl : BaseContinuationImpl {
    /**
     * Null when completion was null and no context was passed, in which case reading context
     * throws.
     */
    private val _context: CoroutineContext?

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    constructor(completion: Continuation<Any?>?) : super(completion) {
        _context = completion?.context
    }

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    public fun intercepted(): Continuation<Any?> {
        return intercepted
                ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this).also { intercepted = it }
    }

    public override fun releaseIntercepted() {
         val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // An interceptor must be present here, because only interceptContinuation yields a
            // continuation other than this.
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
