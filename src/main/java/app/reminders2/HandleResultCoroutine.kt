/*
 * Sets notificationsEnabled in the view model's UI state to whether the result equals
 * NotificationsEnabled, through launchOnMain.
 */
package app.reminders2

import notifications.NotificationState as NotificationResult
import notifications.NotificationsEnabled
import util.launchOnMain

suspend fun HandleResultCoroutine(viewModel: ReminderViewModel, result: NotificationResult) {
    val enabled: Boolean = result == NotificationsEnabled
    launchOnMain(viewModel) { SetLoadingCoroutine(viewModel, enabled) }
}
