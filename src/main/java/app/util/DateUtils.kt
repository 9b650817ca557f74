package app.util

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale

/** Dates of timestamps (milliseconds) in the device's time zone. */
object DateUtils {
    /** Whole calendar days from the day of [from] to the day of [to]. */
    fun daysBetween(from: Long, to: Long): Long = ChronoUnit.DAYS.between(localDate(from), localDate(to))

    fun format(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** The hour (0..23) and minute of [time]. */
    fun hourAndMinute(time: Long): Pair<Int, Int> {
        val dateTime = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault())
        return dateTime.hour to dateTime.minute
    }

    private fun localDate(time: Long): LocalDate = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()
}

object Formatting {
    /** [value] with at least two digits: 5 is "05". */
    fun twoDigits(value: Int): String = value.toString().padStart(2, '0')
}
