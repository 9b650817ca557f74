/*
 * Clears the bottom sheet type in the UI state, leaving other fields unchanged.
 */
package app.board2


class ResetUiState(
    private val viewModel: HabitViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                bottomSheetType = null
            )
    }

}
