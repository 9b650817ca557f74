/*
 * Tracked "WorkFailed" event whose only parameter is the error text.
 */
package app.event

data class WorkFailed(
    val error: String
) : TrackedEvent(
    "WorkFailed",
    arrayOf(
        "error" to error
    ).toMap(),
    2
)
