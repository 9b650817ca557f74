/*
 * Holds the fields of a habit log entry, with the date, hour and minute defaulting to the current
 * time.
 */
package app.habit

import com.evrivia.core.models.HourFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Defaults are evaluated on each construction and read the clock separately, so date, hour and
 * minute can disagree if a minute boundary passes between them.
 */
data class PreciseLogState(
    val habitLogId: String? = null,
    val habitId: String,
    val name: String,
    val date: Long = System.currentTimeMillis(),
    // Current hour of day (00-23)
    val hour: Int = SimpleDateFormat("HH", Locale.getDefault()).format(
        Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.time
    ).toInt(),
    // Current minute of hour
    val minute: Int = SimpleDateFormat("mm", Locale.getDefault()).format(
        Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.time
    ).toInt(),
    val quantity: Float = 1f,
    val hourFormat: HourFormat,
    val comment: String? = null,
    val unit: String = ""
)
