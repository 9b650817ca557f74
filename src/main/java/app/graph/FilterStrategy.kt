package app.graph

/** Which days a graph covers and how its points are labelled (see [GraphDataSource.getGraphData]). */
sealed interface FilterStrategy

/** The average of each weekday, labelled with the weekdays' names. */
data object WeekFilterStrategy : FilterStrategy

/** Each day of [month] (a Calendar.MONTH value), labelled with the day's number. */
data class MonthFilterStrategy(val month: Int) : FilterStrategy

/** Each day of [range], labelled day/month. */
data class DateRangeFilterStrategy(val range: Range) : FilterStrategy {
    /** Epoch millis of the first and the last day. */
    data class Range(val startDate: Long, val endDate: Long)
}
