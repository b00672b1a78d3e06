/*
 * Runs startup tasks on the IO dispatcher under NonCancellable, so cancelling the caller cannot
 * interrupt them.
 */
package app.ui

import com.chibatching.lorrivia.PredictorApplication
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable

suspend fun appStartupJob(context: PredictorApplication) {
	withContext(
		NonCancellable + Dispatchers.IO
	) {
		runStartupTasks(context)
	}
}
