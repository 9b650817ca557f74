/*
 * feature defaults to CloudBackup, so callers omitting it must pass stars and message by name.
 */
package app.event

data class RateBetaFeature(
    val feature: String = "CloudBackup",
    val stars: Int,
    val message: String
) : TrackedEvent(
    "RateBetaFeature",
    mapOf(
        Pair("feature", feature),
        Pair("stars", stars),
        Pair("message", message)
    ),
    11
)
