package app.habit.editor

/**
 * What the user asks of the habit editor: save the habit, pick a unit, or add, toggle, edit or
 * delete a reminder.
 */
interface HabitEditorAction
