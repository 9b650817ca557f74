package com.evrivia.presentation.services.boardReminders

import app.di.Syringe
import app.reminders.ReminderAlarmScheduler

/** The process's scheduler, from the app container. */
fun createForReminderAlarmScheduler(): ReminderAlarmScheduler = Syringe.get()
