package app.calendar2

/** How a day cell of the range picker is drawn: outside the range, at one of its ends, or inside. */
enum class SelectionState { NONE, ON_BOUNDS, IN_BETWEEN }
