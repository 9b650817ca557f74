/*
 * Action asking the habit editor to delete the given reminder.
 */
package app.habit.editor

import com.evrivia.domain.models.BoardReminder

data class DeleteReminder(
   val reminder: BoardReminder
): HabitEditorAction
