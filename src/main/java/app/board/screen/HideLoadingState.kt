/*
 * Replaces the state with a copy whose isLoading is false, other fields unchanged.
 */
package app.board.screen

fun hideLoadingState(viewModel: DashboardViewModel) {
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isLoading = false)
}
