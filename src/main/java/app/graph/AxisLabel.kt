package app.graph

/** A label on a chart's axis. */
sealed interface AxisLabel

/** A weekday's name. */
data class DayLabel(val text: String) : AxisLabel

/** Any other text, such as a day of the month or a date. */
data class TextLabel(val text: String) : AxisLabel
