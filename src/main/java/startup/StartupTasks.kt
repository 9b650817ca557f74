package startup

import analytics.TrackerGroup
import app.auth.AuthProvider
import app.config3.RemoteConfigProvider
import app.defaults.IdentifiedItem
import app.di.DiContainer
import app.event.LoadingTimings
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import app.sync.LoadingServices
import app.sync.ParallelLoader
import app.sync2.SyncManager
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.coroutineScope
import logging.AppLogger
import reminders.ReminderScheduler
import remoteconfig.ConfigParam

/**
 * The start-up work, in order: the remote config fetch in parallel with signing the user in (a
 * new guest when nobody is) and loading the user's data, reported as [LoadingTimings]; then the
 * active reminders are armed again and the cloud sync runs when it is due.
 */
fun startupTasks(container: DiContainer): List<Pair<String, suspend () -> Unit>> = listOf(
    "load" to { load(container) },
    "reminders" to { rearmReminders(container) },
    "cloudSync" to { syncWhenDue(container) },
)

private suspend fun load(container: DiContainer) {
    val analytics = container.get<TrackerGroup>()
    val services = LoadingServices(container.get(), container.get(), container.get(), analytics, container.get(), container.get())
    val config = Ref.FloatRef()
    val auth = Ref.FloatRef()
    val data = Ref.FloatRef()
    val start = TimeSource.Monotonic.markNow()
    coroutineScope { ParallelLoader(config, services, auth, data).load(this) }
    val total = start.elapsedNow().inWholeMilliseconds / 1000f
    analytics.trackEvent(LoadingTimings(config.element, auth.element, data.element, total))
}

/**
 * The active, still future reminders of the active boards are cancelled and armed again, so none
 * is armed twice; inactive or past reminders are left as they are.
 */
private fun rearmReminders(container: DiContainer) {
    val scheduler = container.get<ReminderScheduler>()
    for (board in container.get<HabitRepository>().getActiveBoards()) {
        for (reminder in board.reminders) {
            if (reminder.active && reminder.time > System.currentTimeMillis()) {
                scheduler.cancel(reminder)
                scheduler.schedule(reminder, board.id)
            }
        }
    }
}

/**
 * A signed-in account with cloud upload on is synced once the configured interval (one day by
 * default) has passed since the last sync.
 */
private fun syncWhenDue(container: DiContainer) {
    val config = container.get<RemoteConfigProvider>()
    val upload = config.getBoolean(ConfigParam.UPLOAD_TO_FIRESTORE) == true
    if (!upload || container.get<AuthProvider>().getUser() !is IdentifiedItem) return
    val interval = config.getDouble(ConfigParam.CLOUD_BACKUP_AND_RESTORE_AFTER)?.toLong() ?: 86_400_000
    if (System.currentTimeMillis() - container.get<AppPreferences>().lastSyncTime > interval) {
        AppLogger.log("sync local with remote started")
        container.get<SyncManager>().syncLocalWithRemote()
    }
}
