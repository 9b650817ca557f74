package app.reminders2

import notifications.NotificationState

/**
 * Follows the notification permission: the screen shows whether notifications are enabled.
 */
internal class ObserveEvents(private val viewModel: ReminderViewModel) : suspend (NotificationState) -> Unit {
    override suspend fun invoke(state: NotificationState) {
        HandleResultCoroutine(viewModel, state)
    }
}

/**
 * Follows the exact-alarm permission: the screen shows whether reminders can ring on time.
 */
internal class ObserveAlarmState(private val viewModel: ReminderViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        SetErrorCoroutine(viewModel, enabled)
    }
}
