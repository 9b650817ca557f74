/*
 * Copies the UI state with notificationsEnabled set to the given flag.
 */
package app.reminders2

suspend fun SetLoadingCoroutine(viewModel: ReminderViewModel, enabled: Boolean) {
    viewModel.uiState.value = viewModel.uiState.value.copy(notificationsEnabled = enabled)
}
