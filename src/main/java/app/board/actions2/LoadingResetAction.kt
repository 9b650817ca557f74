/*
 * Hides the delete dialog by copying the UI state with showDeleteDialog false.
 */
package app.board.actions2

class LoadingResetAction(
    private val viewModel: BoardListViewModel,
) {
    suspend fun run() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            showDeleteDialog = false
        )
    }
}
