package app.board.actions

/**
 * Sets the loading flag by replacing the state with an updated copy.
 */
suspend fun ShowLoadingState(viewModel: HomeViewModel) {
    viewModel.state.value = viewModel.state.value.copy(
        isLoading = true,
    )
}
