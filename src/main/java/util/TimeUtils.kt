package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The hour of day and minute, in local time, of these epoch milliseconds. */
fun Long.parseTime(): Pair<Int, Int> {
    val calendar = Calendar.getInstance().apply { timeInMillis = this@parseTime }
    return calendar[Calendar.HOUR_OF_DAY] to calendar[Calendar.MINUTE]
}

/** [millis] formatted with the SimpleDateFormat [pattern] in the default locale. */
fun format(pattern: String, millis: Long): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(millis)
