/*
 * Restores archived boards. Each board's reminders are scheduled again first, whatever the later
 * save returns, and then all boards are saved as copies with archived set to false. Success shows
 * a message carrying the board count, while failure logs the error and shows a generic message.
 */
package app.board.actions2

import app.ui.text.StringResourceText
import com.evrivia.domain.models.Board
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnarchiveBoardsAction(
    private val viewModel: BoardListViewModel,
    private val boards: Set<Board>,
) {
    suspend fun run() {
        boards.forEach { board ->
            board.reminders.forEach { reminder ->
                viewModel.reminderScheduler.schedule(reminder, board.id)
            }
        }

        viewModel.boardRepository.saveBoards(ArrayList(boards.map { board ->
            board.copy(archived = false)
        }))
            .onSuccess { _ ->
                viewModel.showMessage(StringResourceText(2131820707, boards.size))
            }.onFailure { throwable ->
                viewModel.analyticsTracker.logError(
                    "Error.FailedToUnArchiveBoards",
                    throwable.message ?: "Unknown Error",
                )
                viewModel.showMessage(StringResourceText(2131821203))
            }
        // The follow-up action runs on the main dispatcher, and the list is refreshed only after
        // it returns.
        withContext(Dispatchers.Main) {
            UnarchiveCompletedAction(viewModel, boards).run()
        }
        viewModel.refreshBoards()
    }
}
