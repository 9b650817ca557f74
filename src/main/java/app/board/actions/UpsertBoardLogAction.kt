/*
 * Saves a board log. On failure it reports the error through the view model and stops; on success
 * it logs the upsert and refreshes the boards. It then notifies the view model that the board was
 * logged.
 */
package app.board.actions

import logging.AppLogger
import board.UiBoard
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog

suspend fun UpsertBoardLogAction(viewModel: HomeViewModel, log: BoardLog, boardItem: UiBoard, board: Board) {
    val result = viewModel.boardLogRepository.saveBoardLog(log)
    result.exceptionOrNull()?.let {
        viewModel.onError(
            errorType = "Error.FailedToLogHabit",
            exception = it,
            messageRes = 2131820821,
        )
        // Returning here skips the logged notification as well as the refresh.
        return
    }
    result.onSuccess {
        AppLogger.log("upserted habit log, habit=${board.name}")
        viewModel.refreshBoards()
    }
    viewModel.onBoardLogged(boardItem)
}
