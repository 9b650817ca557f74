/*
 * Replaces the state with a copy whose isEnabled takes the given value.
 */
package app.board.screen

fun SetEnabledState(viewModel: DashboardViewModel, value: Boolean) {
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isEnabled = value)
}
