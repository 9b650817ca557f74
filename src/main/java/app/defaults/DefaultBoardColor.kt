package app.defaults

/** Colour of a board that has none chosen, as ARGB. */
val DefaultBoardColor: Int = Defaults.heatMapColor
