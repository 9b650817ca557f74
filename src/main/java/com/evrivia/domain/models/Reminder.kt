/*
 * Holds a reminder's id, time, on/off state and last change time, with a generated Moshi adapter,
 * and offers two preset daily reminders that both start disabled.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep
import java.util.Calendar

@Keep
@JsonClass(generateAdapter = true)
public data class Reminder(
    val id: String = "",
    val time: Long = 0L,              // timestamp in milliseconds (epoch)
    val enabled: Boolean = false,
    val changedDate: Long = System.currentTimeMillis()
) {
    public companion object {
        /**
         * Built once when the companion initialises: it gives that day's date in the local zone at
         * 8:00, and keeps that moment's seconds and milliseconds because only hour and minute are
         * set.
         */
        @JvmField
        public val DEFAULT_WAKEUP_REMINDER: Reminder = Reminder(
            id = "DailyWakeupReminder",
            time = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 8)
                set(Calendar.MINUTE, 0)
            }.timeInMillis,
            enabled = false,
            changedDate = System.currentTimeMillis()
        )
        /**
         * Same construction as the wake-up preset, but at 22:00.
         */
        @JvmField
        public val DEFAULT_SLEEP_REMINDER: Reminder = Reminder(
            id = "DailySleepReminder",
            time = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 22)
                set(Calendar.MINUTE, 0)
            }.timeInMillis,
            enabled = false,
            changedDate = System.currentTimeMillis()
        )
    }
}
