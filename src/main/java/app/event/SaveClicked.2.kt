package app.event

import analytics.PayloadBase

/**
 * Sent as EvmeVik.SaveClicked; the board name goes out under the key habitName, not
 * boardName.
 */
data class SaveClicked(
    val boardName: String,
    val description: String,
    val unit: String,
    val defaultLogAmount: String,
    val colorHex: String,
    val customColor: Boolean
) : PayloadBase(
    EventName = "EvmeVik.SaveClicked",
    Params = arrayOf(
        "habitName" to boardName,
        "description" to description,
        "unit" to unit,
        "defaultLogAmount" to defaultLogAmount,
        "colorHex" to colorHex,
        "customColor" to customColor
    ).toMap()
)
