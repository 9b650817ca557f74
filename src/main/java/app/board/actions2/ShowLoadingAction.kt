/*
 * Shows the delete dialog by copying the UI state with showDeleteDialog true.
 */
package app.board.actions2

class ShowLoadingAction(
    private val viewModel: BoardListViewModel,
) {
    suspend fun run() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            showDeleteDialog = true,
        )
    }
}
