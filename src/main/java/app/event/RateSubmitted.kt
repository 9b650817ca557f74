/*
 * Passes the params map first and the name RateUs.Submit second, with no number.
 */
package app.event

data class RateSubmitted(val stars: Int, val comment: String)
    : TrackedEvent(
    mapOf(Pair("stars", stars), Pair("comment", comment)),
    "RateUs.Submit"
)
