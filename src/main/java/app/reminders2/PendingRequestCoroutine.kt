/*
 * Delegates to fetchRemoteConfig on the view model's preferences.
 */
package app.reminders2

suspend fun PendingRequestCoroutine(viewModel: ReminderViewModel) {
    viewModel.preferences.fetchRemoteConfig()
}
