/*
 * Sends both habit lists themselves plus their sizes, their summed total and the reminder count.
 * The counts are computed once, when the event is built.
 */
package app.event

data class HabitsLoaded(
    val visibleHabits: ArrayList<*>,
    val hiddenHabits: ArrayList<*>,
    val totalNumberOfReminders: Int
) : TrackedEvent(
    "HabitsLoaded",
    mapOf(
        Pair("visibleHabits", visibleHabits), Pair("hiddenHabits", hiddenHabits),
        Pair("numberOfVisibleHabits", visibleHabits.size),
        Pair("numberOfHiddenHabits", hiddenHabits.size),
        Pair("totalNumberOfHabits", hiddenHabits.size + visibleHabits.size),
        Pair("totalNumberOfReminders", totalNumberOfReminders)
    ),
    5
)
