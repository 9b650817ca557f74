/*
 * Sends formatName under the shorter key format as HourFormatSelected.
 */
package app.event

data class HourFormatSelected(val formatName: String) : TrackedEvent(
    "HourFormatSelected",
    mapOf(Pair("format", formatName)),
    12
)
