/*
 * Replaces the state with a copy whose isLoading is true, other fields unchanged.
 */
package app.board.screen

fun showLoadingState(viewModel: DashboardViewModel) {
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isLoading = true)
}
