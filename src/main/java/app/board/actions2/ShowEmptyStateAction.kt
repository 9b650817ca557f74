/*
 * Clears the board selection and hides the delete dialog in one UI state update.
 */
package app.board.actions2

class ShowEmptyStateAction(
    private val viewModel: BoardListViewModel,
) {
    suspend fun run() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            selectedBoards = emptySet(),
            showDeleteDialog = false,
        )
    }
}
