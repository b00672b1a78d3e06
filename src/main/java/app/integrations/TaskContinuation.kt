/*
 * Copies a finished Play services task's outcome into a TaskCompletionSource, so the source's task
 * ends the same way.
 */
package app.integrations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Passes a task's outcome on to a completion source: its result, or its exception when it failed.
 * kind 2, the one TaskRunnable uses, is the only kind.
 */
class TaskContinuation(
    private val source: TaskCompletionSource<*>,
    @JvmField val kind: Int,
) : Continuation<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            (source as TaskCompletionSource<Any?>).setResult(task.result)
        } else {
            // A cancelled task is neither successful nor has an exception, so a RuntimeException
            // stands in for it.
            source.setException(task.exception ?: RuntimeException("Task was cancelled"))
        }
        // The continuation's own result is null; callers read the outcome from the source's task.
        return null
    }
}
