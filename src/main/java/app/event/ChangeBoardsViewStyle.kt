/*
 * Sent as ChangedBoardsViewStyle, a name differing from the class name, with the style.
 */
package app.event

data class ChangeBoardsViewStyle(val style: String) : TrackedEvent(
    "ChangedBoardsViewStyle",
    mapOf(Pair("style", style)),
    12
)
