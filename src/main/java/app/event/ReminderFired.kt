package app.event

/**
 * Tracked as ReminderFired, with the board name as its only parameter.
 */
data class ReminderFired(
    val boardName: String
) : TrackedEvent(
    "ReminderFired",
    arrayOf("boardName" to boardName).toMap(),
    1
)
