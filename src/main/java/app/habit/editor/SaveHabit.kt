/*
 * Action carrying the edited habit fields and color to save.
 */
package app.habit.editor

import androidx.compose.ui.graphics.Color

data class SaveHabit(
    val name: String,
    val description: String,
    val minLogQuantity: String,
    val unit: String,
    val color: Color
) : HabitEditorAction {
    /**
     * Prints the fields under the label Save instead of the class name.
     */
    override fun toString(): String {
        return "Save(name=$name, description=$description, minLogQuantity=$minLogQuantity, " +
                "unit=$unit, color=$color)"
    }
}
