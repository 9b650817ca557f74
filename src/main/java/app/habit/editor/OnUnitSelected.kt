/*
 * Action carrying the unit symbol the user picked in the editor.
 */
package app.habit.editor

data class OnUnitSelected(val symbol: String): HabitEditorAction
