package app.domain.repository

import com.evrivia.domain.models.Board

/** Boards of the signed-in user. */
interface BoardSource {
    fun getActiveBoards(): ArrayList<Board>

    fun getArchivedBoards(): ArrayList<Board>

    fun getBoardById(boardId: String): Board?

    fun saveBoard(board: Board)

    fun saveBoards(boards: ArrayList<Board>): Result<Unit>
}
