/*
 * Replaces the board list in the view model's UI state with the given list, leaving other fields
 * unchanged.
 */
package app.board.actions2

import com.evrivia.domain.models.Board

class UpdateBoardsAction(
    private val viewModel: BoardListViewModel,
    private val boards: ArrayList<Board>,
) {
    suspend fun run() {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            boards = boards,
        )
    }
}
