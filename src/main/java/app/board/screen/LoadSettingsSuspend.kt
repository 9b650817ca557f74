/*
 * On a SettingsEvent, formats the last sync time and the stored reminder's time in the user's hour
 * format. It publishes both into stateFlow, together with the reminder's enabled flag, and any
 * other event leaves the state untouched.
 */
package app.board.screen

import app.board.events.DashboardEvent
import app.board.events.SettingsEvent
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.onboarding.ui.formatTime
import util.parseTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardViewModel.loadSettingsSuspend(event: DashboardEvent) {
    if (event is SettingsEvent) {
        val f = preferences.lastSyncTime
        val text = DashboardViewModel.formatTimestamp(f, preferences.hourFormat)
        // The daily reminder that onboarding stored: the switch and, under the time row, its time.
        val reminder = Syringe.get<HabitRepository>().store.localDb.reminders.sleepReminder
        val (hour, minute) = reminder.time.parseTime()
        val time = formatTime(hour, minute, preferences.hourFormat)
        // Only the state write moves to the main dispatcher; the reads above run on whichever
        // dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            stateFlow.value = stateFlow.value.copy(lastSynced = text, isFeatureEnabled = reminder.enabled, featureSummary = time)
        }
    }
}
