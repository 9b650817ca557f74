/*
 * Parses UTC timestamps with or without milliseconds, and formats epoch milliseconds as a medium
 * date in the device locale.
 */
package datetime

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Reads the ISO-8601 UTC timestamps of the feature-request API and formats them for display. */
object DateFormatter {
    private val patterns = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")

    fun parseMillis(text: String): Long? {
        for (pattern in patterns) {
            // A fresh parser per attempt avoids sharing SimpleDateFormat, which is not
            // thread-safe; being non-lenient, it rejects out-of-range fields.
            val parser = SimpleDateFormat(pattern, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
                isLenient = false
            }
            try {
                return parser.parse(text)?.time
            } catch (_: ParseException) {
            }
        }
        // Null when neither pattern parses the start of the text.
        return null
    }

    fun format(millis: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(millis))
}
