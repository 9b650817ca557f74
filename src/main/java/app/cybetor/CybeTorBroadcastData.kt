/*
 * Carries a board's id, name, log amount and notification id, serialized through
 * CybeTorBroadcastDataSerializer.
 */
package app.cybetor

import kotlinx.serialization.Serializable

@Serializable(with = CybeTorBroadcastDataSerializer::class)
data class CybeTorBroadcastData(
    val boardID: String,
    val boardName: String,
    val logAmount: Float,
    val notificationID: Int
)
