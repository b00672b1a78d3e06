/*
 * Called from PredictorViewModel.start as the body of its monitoring job.
 */
package app.predictor

import kotlinx.coroutines.coroutineScope

/**
 * monitorForeground gets a scope here; this returns only when collection ends.
 */
internal suspend fun startForegroundMonitoring(viewModel: PredictorViewModel) {
    coroutineScope {
        monitorForeground(viewModel)
    }
}
