/*
 * Tracked "ReminderAdded" event where callers give only the datetime, and type is always "Daily".
 */
package app.event

data class ReminderAdded private constructor(
    val datetime: String,
    val type: String
) : TrackedEvent(
    "ReminderAdded",
    arrayOf(
        "datetime" to datetime,
        "type" to "Daily"
    ).toMap(),
    3
) {
    constructor(datetime: String) : this(datetime, "Daily")
}
