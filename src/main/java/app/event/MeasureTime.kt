/*
 * Firestore timing payload pairing an operation name with its measured Float duration.
 */
package app.event

import analytics.PayloadBase

data class MeasureTime(
    val operation: String,
    val duration: Float
) : PayloadBase(
    EventName = "Firestore.MeasureTime",
    Params = arrayOf(
        "operation" to operation,
        "duration" to duration
    ).toMap()
)
