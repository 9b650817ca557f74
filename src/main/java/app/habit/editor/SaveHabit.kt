package app.habit.editor

import B0.u_2

data class SaveHabit(
    val name: String,
    val description: String,
    val minLogQuantity: String,
    val unit: String,
    val color: u_2
) : HabitEditorAction {
    /**
     * Prints "Save(" rather than the class name, listing the same five fields.
     */
    override fun toString(): String {
        return "Save(name=$name, description=$description, minLogQuantity=$minLogQuantity, " +
                "unit=$unit, color=$color)"
    }
}
