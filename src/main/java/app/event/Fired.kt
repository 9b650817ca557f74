/*
 * Tracked "Fired" reminder event where callers give only the board name, and reminderType is
 * always "Daily".
 */
package app.event

data class Fired private constructor(
    val reminderType: String,
    val boardName: String
) : TrackedEvent(
    "Fired",
    arrayOf(
        "reminderType" to "Daily",
        "boardName" to boardName
    ).toMap(),
    1
) {
    constructor(boardName: String) : this("Daily", boardName)
}
