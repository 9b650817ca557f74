/*
 * Tracked "CheckInClicked" event whose only parameter is the board name.
 */
package app.event

data class CheckInClicked(
    val boardName: String
) : TrackedEvent(
    "CheckInClicked",
    arrayOf("boardName" to boardName).toMap(),
    1
)
