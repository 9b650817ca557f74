/*
 * Sends the chosen first day both as its number and its name.
 */
package app.event

data class FirstDayOfWeekSelected(val dayNumber: Int, val dayName: String) : TrackedEvent(
    "FirstDayOfWeekSelected", mapOf(Pair("dayNumber", dayNumber), Pair("dayName", dayName)), 12
)
