/*
 * Writes a found name into the current slot of a copy of the words. The copy and its matching
 * sequences are published only when at least one sequence still matches; otherwise nothing
 * changes.
 */
package app.predictor

internal suspend fun saveName(name: String, viewModel: PredictorViewModel) {
    val index = viewModel.index.value
        ?: return
    val words = viewModel.words.value
    if (words == null) {
        viewModel.state.value = SearchState.FINISHED
        return
    }
    val newWords = words.copyOf()
    newWords[index] = name
    newWords.let {
        viewModel.repository
            .findMatchingSequences(it)
    }.let {
        if (it.isNotEmpty()) {
            viewModel.run {
                this.words.value = newWords
                items.value = it
            }
        }
    }
}
