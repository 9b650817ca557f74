/*
 * Defines two save events. SaveClicked goes through TrackedEvent with a name, params and 3.
 * EvmeVikSaveClicked builds a PayloadBase from named EventName and Params arguments. Only
 * SaveClicked sends newHabit and a reminder count.
 */
package app.event

import analytics.PayloadBase

/**
 * minLogQuantity goes out under the key defaultLogAmount, and a null colorHex stays a null value
 * in the map.
 */
data class SaveClicked(
    val habitName: String, val description: String,
    val newHabit: Boolean, val colorHex: String?,
    val unit: String, val minLogQuantity: String,
    val customColor: Boolean, val numberOfReminders: Int
)
    : TrackedEvent(
    "SaveClicked",
    mapOf(
        Pair("habitName", habitName), Pair("description", description),
        Pair("newHabit", newHabit), Pair("colorHex", colorHex),
        Pair("unit", unit), Pair("defaultLogAmount", minLogQuantity),
        Pair("customColor", customColor), Pair("numberOfReminders", numberOfReminders)
    ),
    3
)

/**
 * Sent as EvmeVik.SaveClicked; the board name goes out under the key habitName, not
 * boardName.
 */
data class EvmeVikSaveClicked(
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
