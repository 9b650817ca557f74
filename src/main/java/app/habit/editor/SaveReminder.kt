/*
 * Action asking the editor to save the given reminder.
 */
package app.habit.editor

import com.evrivia.domain.models.BoardReminder

data class SaveReminder(
    val reminder: BoardReminder
) : HabitEditorAction
