package app.board2

import app.state.SheetHidden

class ResetUiState(
    private val viewModel: HabitViewModel
) {
    /**
     * Only hides the sheet; all other UI state fields are kept.
     */
    suspend operator fun invoke() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(
                sheetType = SheetHidden
            )
    }

}
