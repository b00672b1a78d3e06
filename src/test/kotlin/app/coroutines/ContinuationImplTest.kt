/*
 * Checks the coroutine base classes in two ways. A continuation asks its interceptor only once and
 * releases that same continuation when done. A result or a failure climbs from a lambda up to its
 * completion.
 */
package app.coroutines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContinuationImplTest {
    private class Completion(override val context: CoroutineContext) : Continuation<Any?> {
        var result: Result<Any?>? = null

        override fun resumeWith(result: Result<Any?>) {
            this.result = result
        }
    }

    private class Interceptor : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        val intercepted = mutableListOf<Continuation<*>>()
        val released = mutableListOf<Continuation<*>>()

        /**
         * Returns a fresh Completion rather than the given continuation, so the test can tell by
         * identity which object intercepted() hands out and which is later released.
         */
        override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
            Completion(EmptyCoroutineContext).also { intercepted += it } as Continuation<T>

        override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
            released += continuation
        }
    }

    @Test
    fun interceptsOnceAndReleasesWhenDone() {
        val interceptor = Interceptor()
        // step takes its context, and with it the interceptor, from this completion.
        val completion = Completion(interceptor)
        val step = object : ContinuationImpl(completion) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow().toString() + "!"
        }
        val first = step.intercepted()
        // A second call returns the cached continuation without asking the interceptor again.
        assertSame(first, step.intercepted())
        assertEquals(1, interceptor.intercepted.size)

        // Resuming runs invokeSuspend to "done!", releases the intercepted continuation and passes
        // the result on to completion.
        step.resumeWith(Result.success("done"))
        assertEquals(listOf(first), interceptor.released)
        assertEquals(Result.success("done!"), completion.result)
    }

    @Test
    fun restrictedLambdaHandsItsOutcomeUpTheChain() {
        val completion = Completion(EmptyCoroutineContext)
        val outer = object : RestrictedSuspendLambda(1, completion) {
            override fun invokeSuspend(result: Result<Any?>): Any? = (result.getOrThrow() as Int) * 10
        }
        val inner = object : RestrictedSuspendLambda(1, outer) {
            override fun invokeSuspend(result: Result<Any?>): Any? = throw IllegalStateException("failed")
        }
        // inner throws, outer's invokeSuspend rethrows it through getOrThrow, and so the failure
        // reaches completion.
        inner.resumeWith(Result.success(1))
        assertEquals("failed", completion.result!!.exceptionOrNull()!!.message)

        // Resumed directly, outer maps 4 to 40.
        outer.resumeWith(Result.success(4))
        assertEquals(Result.success(40), completion.result)
    }
}
