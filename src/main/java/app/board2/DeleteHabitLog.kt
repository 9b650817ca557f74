/*
 * Deletes one board log. When logging is enabled, a DeleteLogTask is launched on the repository's
 * scope, while the log is removed from the store's local database, which is then saved and its
 * timestamp touched. Success tracks an analytics event, clears the error state and refreshes the
 * view model; failure logs an error and shows the delete-failed message.
 */
package app.board2

import androidx.lifecycle.viewModelScope
import app.event.LogDeleted
import app.habit.repo.DeleteLogTask
import app.habit.repo.HabitRepository
import util.launchOnMain as launch
import com.evrivia.domain.models.BoardLog
import kotlinx.coroutines.launch

class DeleteHabitLog(
    private val viewModel: HabitViewModel,
    private val log: BoardLog,
) {

    suspend operator fun invoke() {
        // The cast throws when boardRepository is not a HabitRepository.
        val repo = viewModel.boardRepository as HabitRepository

        if (repo.loggingEnabled) repo.scope.launch { DeleteLogTask(repo, log)() }

        // Remove the log from the local database and persist the change
        val store = repo.store
        // Logs are matched by id, and an absent id gives a failure result and leaves the store
        // unchanged.
        val index = store.localDb.boardLogs.indexOfFirst { it.id == log.id }
        val result = if (index == -1) {
            Result.failure(Exception("log habit does not exist"))
        } else {
            val logs = store.localDb.boardLogs.toMutableList()
            logs.removeAt(index)
            store.localDb = store.localDb.copy(boardLogs = logs)
            store.save()
            store.touchTimestamp()
            Result.success(Unit)
        }

        result.fold(
            onSuccess =  {
               viewModel.analytics.trackEvent(LogDeleted.instance)
               viewModel.launch { viewModel.clearErrorState() }
               viewModel.refreshState()
            },
            onFailure = {
                viewModel.errorLogger.logError("Error.FailedToDeleteHabitLog", it.message ?: "Unknown error")
                viewModel.viewModelScope.launch { ShowHabitMessageAlt(viewModel)() }
            }
        )
    }
}
