package app.board

import com.evrivia.domain.models.Board

class SaveBoard(
    private val viewModel: BoardViewModel,
    private val board: Board,
) {

    suspend operator fun invoke() {
        // The board is always stored with archived cleared, whatever the caller passed.
        viewModel.boardRepository.saveBoard(board.copy(archived = false))
    }
}
