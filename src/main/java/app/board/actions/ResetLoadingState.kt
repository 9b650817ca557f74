package app.board.actions

/**
 * Clears the loading flag by replacing the state with an updated copy.
 */
suspend fun ResetLoadingState(viewModel: HomeViewModel) {
    viewModel.state.value = viewModel.state.value.copy(
        isLoading = false,
    )
}
