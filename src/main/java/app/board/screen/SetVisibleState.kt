/*
 * Replaces the state with a copy whose isVisible takes the given value.
 */
package app.board.screen

fun setVisibleState(viewModel: DashboardViewModel, isVisible: Boolean) {
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isVisible = isVisible)
}
