/*
 * Payload for a changed board analytics date range, holding both dates as strings plus their Long
 * day difference.
 */
package app.event

import analytics.PayloadBase

data class DateRangeChanged(
    val startDate: String,
    val endDate: String,
    val daysDiff: Long
) : PayloadBase(
    EventName = "BoardAnalytics.DateRangeChanged",
    Params = arrayOf(
        "startDate" to startDate,
        "endDate" to endDate,
        "daysDiff" to daysDiff
    ).toMap()
)
