/*
 * Deletes a set of boards. If the repository has sync enabled, remote deletion is launched on the
 * repository's scope without waiting for it, and then each board is removed locally in turn. The
 * outcome shows either a count message or a logged error with a generic message. After that, the
 * selection is cleared and the dialog hidden through a separate view-model launch, and the list is
 * refreshed. The repository is cast to BoardRepositoryImpl to reach its local data source.
 */
package app.board.actions2

import app.core.launchInViewModel
import app.data.repository.BoardRepositoryImpl
import app.ui.text.StringResourceText
import com.evrivia.domain.models.Board
import kotlinx.coroutines.launch

class DeleteBoardsAction(
    private val viewModel: BoardListViewModel,
    private val boards: Set<Board>,
) {
    suspend fun run() {
        val boardList = boards.toList()
        val repository = viewModel.boardRepository as BoardRepositoryImpl
        if (repository.syncEnabled) {
            repository.scope.launch {
                repository.deleteRemoteBoards(boardList)
            }
        }
        // Remove each board with its logs and NFC cards from the local database; stop at the first failure
        var result: Result<Unit> = Result.success(Unit)
        for (board in boardList) {
            val dataSource = repository.localDataSource
            // Ids match ignoring case, and a board with no match stops the loop there. For boards
            // {A, B, C} with B missing, A stays deleted and saved while C is never touched.
            val index = dataSource.database.boards.indexOfFirst {
                it.id.equals(board.id, ignoreCase = true)
            }
            val deleted: Result<Unit> = if (index == -1) {
                Result.failure(Exception("Habit does not exist"))
            } else {
                val remainingBoards = dataSource.database.boards.toMutableList()
                remainingBoards.removeAt(index)
                val remainingLogs = dataSource.database.boardLogs.filter {
                    !it.boardId.equals(board.id, ignoreCase = true)
                }
                val remainingCards = dataSource.database.nfcCards.filter {
                    !it.boardId.equals(board.id, ignoreCase = true)
                }
                // Every log and NFC card of the board is dropped, but only the first matching
                // board entry is removed, and the database is saved and listeners notified once
                // per board.
                dataSource.database = dataSource.database.copy(
                    boards = remainingBoards,
                    boardLogs = remainingLogs,
                    nfcCards = remainingCards,
                )
                dataSource.save()
                dataSource.notifyChanged()
                Result.success(Unit)
            }
            val error = deleted.exceptionOrNull()
            if (error != null) {
                result = Result.failure(error)
                break
            }
        }
        result.onSuccess { _ ->
            viewModel.showMessage(StringResourceText(2131820787, boards.size))
        }.onFailure { exception ->
            viewModel.analyticsTracker.logError(
                "Error.FailedToDeleteBoards",
                exception.message ?: "Unknown Error",
            )
            viewModel.showMessage(StringResourceText(2131821203))
        }
        viewModel.launchInViewModel {
            ShowEmptyStateAction(viewModel).run()
        }
        viewModel.refreshBoards()
    }
}
