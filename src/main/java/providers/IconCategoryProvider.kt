package providers

import app.habit.editor.HabitUnitCategory

/**
 * The categories the editor offers to pick a board's unit from, each with its units.
 */
class IconCategoryProvider(private val categories: List<HabitUnitCategory> = emptyList()) {
    fun getIconCategories(): List<HabitUnitCategory> = categories
}
