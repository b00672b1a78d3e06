package app.predictor

import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun suggestionJob(
    it: List<String>?,
    ViewModel: MediatorLiveData<Any?>,
    viewModel: PredictorViewModel
) {
    // The search runs off the main thread. Cancellation ends it quietly instead of propagating.
    try {
        withContext(Dispatchers.Default) {
            suggestionSearch(it, ViewModel, viewModel)
        }
    } catch (e: CancellationException) {
    }
}
