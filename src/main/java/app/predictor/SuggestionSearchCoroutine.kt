/*
 * Finds the next empty slot, starting at the current index and wrapping around, then gets
 * suggestions for it. While exactly one suggestion remains, it fills slots in turn and re-matches
 * sequences after each one. It then posts the filled words together with their matches and moves
 * the index. It runs off the main thread, so every update goes through postValue.
 */
package app.predictor

import androidx.lifecycle.MediatorLiveData

internal suspend fun suggestionSearch(
    items: List<String>?,
    liveData: MediatorLiveData<Any?>,
    viewModel: PredictorViewModel
) {

    when {
        items == null ->
            liveData.postValue(null)

        else -> {
            val size: Int = viewModel.size.value
                ?: return
            val currentIndex: Int = viewModel.index.value
                ?: return
            val words: Array<String> = viewModel
                .words.value
                ?: return

            // First empty slot, starting at the current index
            val length = words.size
            // With 4 words and a current index of 2, the slots are checked in the order 2, 3, 0,
            // 1. If none is empty the result is -1, and the function returns.
            var i =
                (0 until length).asSequence().map { (currentIndex + it) % length }.firstOrNull {
                    words[it].isEmpty()
                } ?: -1
            if (i < 0) return

            var suggestions: List<String> = viewModel.suggestionsAt(i, items)
            if (suggestions.size == 1) {
                // Fill consecutive blank slots while only one suggestion remains
                var matchingSequences: List<String>? = null
                val newWords = (viewModel.words.value ?: return).copyOf()
                do {
                    val nextIndex: Int = i + 1
                    newWords[i] = suggestions.single()
                    matchingSequences = viewModel.repository.findMatchingSequences(newWords)
                    // The slot after the last one wraps to 0. The loop stops once it reaches a
                    // slot that is not blank.
                    val nextWord = (nextIndex % size).let {
                        i = it
                        newWords[it]
                    }
                    if (!nextWord.isBlank())
                        break
                    suggestions = viewModel.suggestionsAt(i, matchingSequences)
                } while (suggestions.size == 1)
                viewModel.words.postValue(newWords)
                viewModel.items.postValue(matchingSequences)
            }
            when {
                i < size ->
                    when {
                        // The index is posted only when it changes, so observers are not triggered
                        // again for the same slot.
                        viewModel.index.value != i ->
                            viewModel.index.postValue(i)
                    }
                else ->
                    viewModel.index.postValue(0)
            }
        }
    }
}
