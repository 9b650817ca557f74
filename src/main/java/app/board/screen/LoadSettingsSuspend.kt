package app.board.screen

import app.board.events.DashboardEvent
import app.board.events.SettingsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardViewModel.loadSettingsSuspend(event: DashboardEvent) {
    if (event is SettingsEvent) {
        val f = preferences.hourFormat
        val text = formatDateTime(f.toLong(), preferences.getHourFormat2())
        // The state update runs on the main dispatcher; events other than SettingsEvent are
        // ignored.
        withContext(Dispatchers.Main) { setNavigationState(text) }
    }
}
