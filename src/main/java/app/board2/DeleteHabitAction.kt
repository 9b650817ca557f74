/*
 * Deletes a habit by archiving it. It cancels the alarm for each of the habit's reminders and
 * upserts a copy with archived set to true. On success it sends HabitArchived and calls
 * finishDeletion on the main dispatcher. On failure it reports the error and launches
 * ShowHabitMessage.
 */
package app.board2

import androidx.lifecycle.viewModelScope

import com.evrivia.domain.models.Board

import events.HabitUiEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun deleteHabitAction(habit: Board, vm: HabitViewModel) {
    // Cancel all associated reminders for this habit before deleting
    for (reminder in habit.reminders) {
        vm.navigation.cancelAlarm(reminder)
    }

    // Archive the habit
    val archivedHabit = habit.copy(archived = true)
    val result = vm.boardRepository.upsertBoard(archivedHabit)

    result.fold(
        onSuccess = {
            vm.events.send(
                HabitUiEvent.HabitArchived
            )

            withContext(Dispatchers.Main) {
                vm.finishDeletion()
            }
        },
        onFailure = { error ->
            val errorMsg = error.message ?: "Unknown error"
            vm.errorReporter.report("Error.FailedToDeleteHabit", errorMsg)
            vm.viewModelScope.launch {
                // This is launched rather than awaited, so deleteHabitAction returns before the
                // message runs.
                app.board2.ShowHabitMessage(vm)()
            }
        }
    )
}
