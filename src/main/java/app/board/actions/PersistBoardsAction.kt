package app.board.actions

import com.evrivia.domain.models.Board

/**
 * Saves the given boards with a single call to the board repository.
 */
suspend fun PersistBoardsAction(viewModel: HomeViewModel, boards: ArrayList<Board>) {
    viewModel.boardRepository.saveBoards(boards)
}
