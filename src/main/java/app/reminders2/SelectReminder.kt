/*
 * Replaces the sleep reminder in uiState; nothing is saved or scheduled until SaveReminder runs.
 */
package app.reminders2

import com.evrivia.domain.models.Reminder

internal class SelectReminder(
    private val viewModel: ReminderViewModel,
    private val reminder: Reminder,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.copy(sleepReminder = reminder)
    }
}
