/*
 * Checks that onFailure resumes the wrapped continuation with a failed Result holding the very
 * exception passed, compared by identity.
 */
package app.billing

import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class FailureContinuationTest {
    @Test
    fun resumesTheCoroutineWithTheFailure() {
        var outcome: Result<Any?>? = null
        // Records whatever Result the continuation is resumed with.
        val continuation = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }
        val failure = IllegalStateException("no")
        FailureContinuation(continuation, 1).onFailure(failure)
        assertSame(failure, outcome!!.exceptionOrNull())
    }
}
