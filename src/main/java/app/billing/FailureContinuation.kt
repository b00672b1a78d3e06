/*
 * Ends a suspended coroutine by rethrowing the exception a Play services Task failed with; kinds 0
 * and 1 and every other kind take the same path.
 */
package app.billing

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class FailureContinuation(
    @JvmField val continuation: Continuation<Any?>,
    @JvmField val kind: Int,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        when (kind) {
            0, 1 -> continuation.resumeWithException(exception)
            else -> continuation.resumeWithException(exception)
        }
    }
}
