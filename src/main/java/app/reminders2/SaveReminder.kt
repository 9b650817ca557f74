/*
 * Persists a reminder through the ReminderSaver's repository, then schedules or cancels its daily
 * alarm; a failed update is logged and turned into a message on eventChannel, and no alarm is
 * touched.
 */
package app.reminders2

import androidx.lifecycle.viewModelScope
import com.evrivia.R as AccessR
import com.evrivia.domain.models.Reminder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.di.Syringe
import logging.AppLogger
import reminders.ReminderScheduler
import uitext.StringResource
import util.format
import util.parseTime

internal class SaveReminder(
    private val viewModel: ReminderSaver,
    private val reminder: Reminder,
) {
    suspend operator fun invoke() {
        val result = viewModel.reminderRepository.update(reminder)
        result.onFailure {
            AppLogger.error("failed to upsert reminder:", it)

            // The send is launched separately so invoke does not wait for a collector of the
            // unbuffered channel.
            viewModel.scope.launch(Dispatchers.Main.immediate) {
                viewModel.eventChannel.send(
                    StringResource(AccessR.string.save_reminder_message),
                )
            }
        }

        if (result.isSuccess) {
            if (reminder.enabled) {
                val (hour, minute) = reminder.time.parseTime()
                val calendar = Calendar.getInstance()
                // The current hour and minute are read before the calendar is moved to the
                // reminder time.
                val nowHour = calendar[Calendar.HOUR_OF_DAY]
                val nowMinute = calendar[Calendar.MINUTE]
                calendar[Calendar.HOUR_OF_DAY] = hour
                calendar[Calendar.MINUTE] = minute
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // A time that has already passed today goes off tomorrow
                if (hour < nowHour || (hour == nowHour && minute < nowMinute)) {
                    // At 21:40, a 21:30 reminder is set for 21:30 tomorrow, while a 21:40 one
                    // stays on today.
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
                AppLogger.debug(
                    "scheduling reminder work, id=${reminder.id}, alarm time=${
                        format("dd/MM/yyyy HH:mm:ss", calendar.timeInMillis)
                    }"
                )
                // Only the daily sleep reminder id is scheduled; any other id is logged as an
                // error and gets no alarm.
                when (reminder.id) {
                    "DailySleepReminder" -> Syringe.get<ReminderScheduler>().scheduleDaily(reminder, calendar.timeInMillis)
                    else -> viewModel.logger.log("ReminderIdNotValid", "reminder id=${(reminder.id)}")
                }
            } else {
                AppLogger.debug("cancelling reminder work, id=${reminder.id}")
                // Cancelling does not check the id.
                Syringe.get<ReminderScheduler>().cancelDaily(reminder)
            }
        }
    }

}
