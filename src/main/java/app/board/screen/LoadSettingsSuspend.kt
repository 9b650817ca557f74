package app.board.screen

import app.board.events.DashboardEvent
import app.board.events.SettingsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardViewModel.loadSettingsSuspend(event: DashboardEvent) {
    if (event is SettingsEvent) {
        val f = preferences.lastSyncTime
        val text = DashboardViewModel.formatTimestamp(f, preferences.hourFormat)
        // The state update runs on the main dispatcher; events other than SettingsEvent are
        // ignored.
        withContext(Dispatchers.Main) { stateFlow.value = stateFlow.value.copy(lastSynced = text) }
    }
}
