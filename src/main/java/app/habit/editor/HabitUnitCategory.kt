/*
 * Groups habit units under an optional title for display together.
 */
package app.habit.editor

import uitext.StringResource

data class HabitUnitCategory(
    val title: StringResource?,
    val units: List<HabitUnit>
)
