package app.board.actions

/**
 * Hides the error dialog by replacing the state with an updated copy.
 */
suspend fun ResetErrorState(viewModel: HomeViewModel) {
    viewModel.state.value = viewModel.state.value.copy(
        showErrorDialog = false,
    )
}
