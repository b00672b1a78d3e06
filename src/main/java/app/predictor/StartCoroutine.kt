package app.predictor

import kotlinx.coroutines.coroutineScope

/**
 * initBilling gets a scope here; this returns only when collection ends.
 */
internal suspend fun startBilling(viewModel: PredictorViewModel) {
    coroutineScope {
        initBilling(viewModel)
    }
}
