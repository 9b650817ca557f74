/*
 * Action reporting that the given reminder was toggled.
 */
package app.habit.editor

import com.evrivia.domain.models.BoardReminder

data class ReminderToggled(val reminder: BoardReminder) : HabitEditorAction
