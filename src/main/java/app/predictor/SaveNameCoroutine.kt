package app.predictor

internal suspend fun saveName(it: String, viewModel: PredictorViewModel) {
    val word = viewModel.index.value
        ?: return
    val words = viewModel.words.value
    if (words == null) {
        viewModel.state.value = SearchState.FINISHED
        return
    }
    // The copy is adopted only if the filled words still yield suggestions; otherwise the input is
    // dropped.
    val container = words.copyOf()
    container[word] = it
    container.let {
        viewModel.container.repository
            .findSuggestions(it)
    }.let {
        if (it.isNotEmpty()) {
            viewModel.run {
                this.words.value = container
                items.value = it
            }
        }
    }
}
