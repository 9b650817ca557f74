/*
 * Reports closing a bottom sheet, with its type under the key type.
 */
package app.event

data class CloseBottomSheet(val type: String) : TrackedEvent(
    "CloseBottomSheet",
    mapOf(Pair("type", type)),
    5
)
