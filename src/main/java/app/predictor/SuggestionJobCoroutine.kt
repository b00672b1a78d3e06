/*
 * Runs suggestionSearch on the Default dispatcher and swallows coroutine cancellation, so a
 * cancelled search ends quietly.
 */
package app.predictor

import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun suggestionJob(
    items: List<String>?,
    liveData: MediatorLiveData<Any?>,
    viewModel: PredictorViewModel
) {
    try {
        withContext(Dispatchers.Default) {
            suggestionSearch(items, liveData, viewModel)
        }
    } catch (e: CancellationException) {
    }
}
