/*
 * Sets notificationsEnabled to true in the view model's UI state.
 */
package app.reminders2

suspend fun MarkLoadedCoroutine(viewModel: ReminderViewModel) {
    viewModel.uiState.value = viewModel.uiState.value.copy(notificationsEnabled = true)
}
