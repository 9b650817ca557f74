package app.defaults

import app.habit.editor.HeatMapValue
import com.evrivia.core.models.HourFormat

/** Values a new habit's editor starts from. */
object HabitDefaults {
    val heatMapValues: List<HeatMapValue> = listOf(0f, 0.25f, 0.5f, 0.75f, 1f).map(::HeatMapValue)
    val hourFormat: HourFormat = Defaults.hourFormat
}
