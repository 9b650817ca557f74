/*
 * Sent as SuggestMoreGraphs, carrying the suggestion text and the habit name.
 */
package app.event

data class SubmitMoreGraphsSuggestion(val suggestion: String, val habitName: String) :
    TrackedEvent(
        "SuggestMoreGraphs", mapOf(Pair("suggestion", suggestion), Pair("habitName", habitName)), 4
    )
