package app.habit.editor

import B9.d_2

/**
 * title may be null, so a category can exist without one.
 */
data class HabitUnitCategory(
    val title: d_2?,
    val units: List<HabitUnit>
)
