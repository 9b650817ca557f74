package com.evrivia.domain.models

import androidx.annotation.Keep

/**
 * Both fields default to Reminder constants, so GeneralReminders() is fully populated.
 */
@Keep
data class GeneralReminders(
    val wakeupReminder: Reminder = Reminder.DEFAULT_WAKEUP_REMINDER,
    val sleepReminder: Reminder = Reminder.DEFAULT_SLEEP_REMINDER,
)
