package app.reminders2

import app.gesture.launchOnMain
import app.notifications.NotificationResult
import app.notifications.NotificationsEnabled

suspend fun HandleResultCoroutine(viewModel: ReminderViewModel, result: NotificationResult) {
    // Any result other than NotificationsEnabled counts as disabled and writes false.
    val enabled: Boolean = result == NotificationsEnabled
    launchOnMain(viewModel) { SetLoadingCoroutine(viewModel, enabled) }
}
