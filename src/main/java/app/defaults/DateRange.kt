package app.defaults

/** A span of time in epoch millis; [start] and [end] are both inside it. */
data class DateRange(
    val start: Long,
    val end: Long,
)
