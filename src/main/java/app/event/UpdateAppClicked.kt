/*
 * Records where the update click came from, under the key from.
 */
package app.event

data class UpdateAppClicked(val from: String) : TrackedEvent(
    "UpdateAppClicked", mapOf(Pair("from", from)), 5
)
