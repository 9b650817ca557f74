/*
 * Pairs a wakeup and a sleep Reminder, each defaulting to a constant on Reminder.
 */
package com.evrivia.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GeneralReminders(
    val wakeupReminder: Reminder = Reminder.DEFAULT_WAKEUP_REMINDER,
    val sleepReminder: Reminder = Reminder.DEFAULT_SLEEP_REMINDER,
)
