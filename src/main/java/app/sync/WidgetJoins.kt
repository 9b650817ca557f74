package app.sync

import analytics.TrackerGroup
import app.auth.AuthProvider
import app.config3.RemoteConfigProvider
import app.preferences.AppPreferences
import app.startup.BoardWidgetService
import app.sync.state.SyncState
import app.sync2.SyncManager
import com.evrivia.domain.models.Board
import core.WidgetStats
import kotlinx.coroutines.flow.map

// The members start-up calls, under the names of the services that hold them.

fun TrackerGroup.setUserProperty(value: Any, key: String?) = setProperty(value, key)

/** The widget counts go to every tracker as user properties. */
fun TrackerGroup.setWidgetStats(stats: WidgetStats) {
    setProperty(stats.boardCount, "boardCount")
    setProperty(stats.reminderCount, "reminderCount")
    setProperty(stats.activeReminderCount, "activeReminderCount")
    setProperty(stats.activeReminderRatio, "activeReminderRatio")
}

suspend fun RemoteConfigProvider.fetch() = fetchRemoteConfig()

var AppPreferences.userGroupNumber: Int
    get() = userGroupVersion
    set(value) { userGroupVersion = value }

var AppPreferences.isScheduleDailyWidgetRefresh: Boolean
    get() = didResetDailyWidgetRefreshWorker
    set(value) { didResetDailyWidgetRefreshWorker = value }

val AppPreferences.lastSyncTimestamp: Long get() = lastSyncTime

val AppPreferences.configServiceType get() = activeConfigServiceType

val AuthProvider.session: AuthProvider get() = this

fun AuthProvider.currentUser() = getUser()

/** True while a sync runs. */
val SyncManager.state get() = syncStateEvents.map { it == SyncState.Syncing }

fun SyncManager.startSync() = syncLocalWithRemote()

class BoardsResult(val data: List<Board>)

/** The active boards of the user's stored data. */
fun board.widget.BoardRepository.getBoards() = BoardsResult(dataSource.getActiveBoards())

/** Reads the widgets' data again and redraws them. */
suspend fun BoardWidgetService.refresh() = refreshAll()
