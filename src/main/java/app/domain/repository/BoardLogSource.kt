/*
 * Lists a board's logs; saving or deleting one log reports success through Result.
 */
package app.domain.repository

import com.evrivia.domain.models.BoardLog

/** Logs recorded on boards. */
interface BoardLogSource {
    fun getBoardLogs(boardId: String): List<BoardLog>

    fun saveBoardLog(log: BoardLog): Result<Unit>

    fun deleteBoardLog(log: BoardLog): Result<Unit>
}
