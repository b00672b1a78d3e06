/*
 * Collects foreground-app changes from UsageTracker into a BillingDispatcher built for the view
 * model, and returns quietly once the collecting coroutine is cancelled.
 */
package app.predictor

import app.billing.BillingDispatcher
import app.usage.UsageTracker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.monitorForeground(viewModel: PredictorViewModel) {
    // Only cancellation is swallowed here; any other exception from polling or from the collector
    // reaches the caller.
    try {
        // Foreground changes are polled on Default. Repeats are dropped before BillingDispatcher
        // sees them.
        UsageTracker(viewModel.app).pollForeground()
            .flowOn(Dispatchers.Default)
            .distinctUntilChanged()
            .collect(BillingDispatcher(viewModel, 1))
    } catch (e: CancellationException) {
    }
}
