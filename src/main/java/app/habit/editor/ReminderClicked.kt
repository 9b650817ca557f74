/*
 * Action raised when the user clicks the given reminder.
 */
package app.habit.editor

import com.evrivia.domain.models.BoardReminder

data class ReminderClicked(val reminder: BoardReminder) : HabitEditorAction
