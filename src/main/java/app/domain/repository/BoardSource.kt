package app.domain.repository

import com.evrivia.domain.models.Board
import kotlinx.coroutines.flow.Flow

/** Boards of the signed-in user. */
interface BoardSource {
    fun getActiveBoards(): ArrayList<Board>

    fun getArchivedBoards(): ArrayList<Board>

    fun getBoardById(boardId: String): Board?

    fun saveBoard(board: Board)

    fun saveBoards(boards: ArrayList<Board>): Result<Unit>

    /** Emits whenever the stored boards or their logs change. */
    val boardsChanges: Flow<Long>
}
