package app.habit.editor

import com.evrivia.domain.models.BoardReminder

/**
 * What the user asks of the habit editor: save the habit, pick a unit, or add, toggle, edit or
 * delete a reminder.
 */
interface HabitEditorAction {
    /** Ask for the notification permission that reminders need. */
    data object RequestNotificationPermission : HabitEditorAction

    /** Ask for the exact-alarm permission that reminders need. */
    data object RequestAlarmPermission : HabitEditorAction

    companion object {
        /** The reminder list's name for [ReminderToggled]. */
        fun ToggleReminder(reminder: BoardReminder): HabitEditorAction = ReminderToggled(reminder)

        /** The reminder list's name for [ReminderClicked]. */
        fun EditReminder(reminder: BoardReminder): HabitEditorAction = ReminderClicked(reminder)
    }
}
