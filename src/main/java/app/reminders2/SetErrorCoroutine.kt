/*
 * Copies the UI state with alarmPermissionEnabled set to the given flag.
 */
package app.reminders2

suspend fun SetErrorCoroutine(viewModel: ReminderViewModel, enabled: Boolean) {
    viewModel.uiState.value = viewModel.uiState.value.copy(alarmPermissionEnabled = enabled)
}
