/*
 * Drives a chain of suspended steps. Resuming one step runs its body, and a finished step's
 * outcome goes to its completion. A step that suspends ends the loop. The first completion outside
 * this class hierarchy receives the final outcome.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the continuations in this package: each resume runs invokeSuspend, and a finished step
 * hands its outcome on to its completion, looping up a chain of these rather than recursing.
 */
public abstract class BaseContinuationImpl(
    public val completion: Continuation<Any?>?,
) : Continuation<Any?>, Serializable {
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        // Example: A completes into B, which completes into an outside continuation C. The loop
        // runs A, then B with A's result, then calls C.resumeWith with B's result and returns.
        while (true) {
            // completion must be set; a null one throws NullPointerException here.
            val completion = current.completion!!
            val outcome = try {
                val value = current.invokeSuspend(param)
                // The suspended step is resumed later through its own resumeWith, so nothing is
                // passed upward now.
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                // A thrown exception becomes a failed Result that goes up the chain instead of
                // being rethrown here.
                Result.failure(e)
            }
            // Runs after each finished step, before its completion is resumed; this base version
            // does nothing.
            current.releaseIntercepted()
            if (completion !is BaseContinuationImpl) {
                completion.resumeWith(outcome)
                return
            }
            current = completion
            param = outcome
        }
    }

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {}

    public open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?, Continuation) has not been overridden")

    override fun toString(): String = "Continuation at " + javaClass.name
}
