/*
 * Tracked "FailedToCheckIn" event whose only parameter is the failure message.
 */
package app.event

data class FailedToCheckIn(
    val message: String
) : TrackedEvent(
    "FailedToCheckIn",
    arrayOf("message" to message).toMap(),
    1
)
