package app.event

/**
 * minLogQuantity is reported under the key defaultLogAmount, and colorHex may go into the map as
 * null.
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
