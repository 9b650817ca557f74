package app.habit.editor

import uitext.StringResource

/**
 * A unit a board can count in: its name and the symbol shown after an amount (empty for a plain
 * count).
 */
data class HabitUnit(val label: StringResource, val symbol: String)
