package app.model

/** The text of one statistic's value, as the stat cards show it. */
data class StatLabel(val text: String)
