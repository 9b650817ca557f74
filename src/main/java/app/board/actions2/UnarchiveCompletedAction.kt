package app.board.actions2

import com.evrivia.domain.models.Board

/**
 * After an unarchive: the boards leave the selection.
 */
class UnarchiveCompletedAction(
    private val viewModel: BoardListViewModel,
    private val boards: Set<Board>,
) {
    suspend fun run() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            selectedBoards = viewModel._uiState.value.selectedBoards - boards,
        )
    }
}
