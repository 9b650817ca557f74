package habit

/** An event the habit view sends to its view model's handleEvent. */
interface HabitAction

/** The navigation request has been carried out. */
data object DismissSignal : HabitAction

/** Reload the board and its month. */
data object RefreshSignal : HabitAction

/** Show the month that holds [timestamp]. */
data class SelectMonth(val timestamp: Long) : HabitAction
