/*
 * Suspend function object that saves one board log through the owner's repository and logs the
 * outcome. A failure logs its message as an error, and a success logs the board's name.
 */
package app.startup

import logging.AppLogger
import logging.logError
import logging.logInfo
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import kotlinx.coroutines.CoroutineScope

class BoardLogUpsertJob(
    private val owner: BoardWidgetService,
    private val boardLog: BoardLog, 
    private val board: Board
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = owner.boardRepository.saveBoardLog(boardLog)
        // saveBoardLog returns a Result, so exactly one of the two branches below logs.
        result.exceptionOrNull()?.let { error ->
            AppLogger.logError("widget board: error logging, message=" + error.message, null)
        }

        if (result.isSuccess) {
            AppLogger.logInfo("upserted board log, board=" + board.name)
        }
    }
}
