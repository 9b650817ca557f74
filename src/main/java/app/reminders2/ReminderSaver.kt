package app.reminders2

import app.habit.repo.HabitRepository
import errors.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/** What [SaveReminder] uses of the screen that saves the daily reminder: onboarding or the settings. */
interface ReminderSaver {
    val reminderRepository: HabitRepository
    val eventChannel: SendChannel<UiEffect>
    val logger: ErrorLogger
    val scope: CoroutineScope
}
