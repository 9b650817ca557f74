/*
 * Replaces the selected boards in the UI state with the given set, so an empty set clears the
 * selection.
 */
package app.board.actions2

import com.evrivia.domain.models.Board

class UpdateSelectionAction(
    private val viewModel: BoardListViewModel,
    private val boards: Set<Board>,
) {
    suspend fun run() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            selectedBoards = boards,
        )
    }
}
