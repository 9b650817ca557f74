/*
 * Prepares widget support and the work around it. On construction it mirrors the sync manager's
 * state into a Compose flag and passes each sync event to a handler. initializeWidgets is the main
 * entry. It reports board and reminder counts from loadWidgetState to analytics, settles the user
 * group and log level, fetches remote config, and schedules the daily refresh worker once. It then
 * reschedules future active reminders and starts a sync when the user is logged in, uploading is
 * enabled and the backup interval has passed.
 */
package app.sync

import androidx.glance.appwidget.GlanceAppWidgetManager

import account.LoggedIn

import analytics.Analytics

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import app.auth2.AuthRepository

import board.widget.BoardRepository

import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.domain.models.ConfigServiceType
import com.evrivia.habittracker.worker.DailyWidgetRefreshWorker

import core.ConfigKey
import core.WidgetStats

import data.ConfigManager
import data.UserStore

import app.di.DiContainer

import errors.ErrorLogger

import extensions.isFuture

import injection.Syringe

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

import logging.Logger

import profile.UserProfile

import reminders.ReminderScheduler

import remotelog.RemoteLogging

import services.AppService

import settings.AppSettings

import app.sync2.SyncManager

/**
 * The release flag only decides whether the log level is taken from remote config.
 */
class WidgetViewModel(
    val userStore: UserStore,
    val authRepository: AuthRepository,
    val widgetManager: GlanceAppWidgetManager,
    val workManager: WorkManager,
    val isRelease: Boolean,
) : ViewModel() {
    /**
     * These fields resolve in declaration order during construction, so every type must be
     * registered in the container before the view model is built, or construction throws.
     */
    val widgetSettings: AppSettings = resolve()
    val remoteConfig: ConfigManager = resolve()
    val analytics: Analytics = resolve()
    val syncManager: SyncManager = resolve()
    val boardRepo: RemoteLogging = resolve()
    val errorLogger: ErrorLogger = resolve()
    val appService: AppService = resolve()
    val userProfile: UserProfile = resolve()
    val reminderScheduler: ReminderScheduler = resolve()
    val boardRepository: BoardRepository = resolve()

    val isSyncing = mutableStateOf(false)
    /**
     * A default Channel is rendezvous, so a send suspends until a collector of eventFlow takes the
     * event, and each event reaches only one collector.
     */
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        syncManager.state
            .onEach { isSyncing.value = it }
            .launchIn(viewModelScope)
        // Each state of the sync goes to the handler: tracked, and shown as syncing or its message.
        syncManager.syncStateEvents.onEach(SyncStateHandler(this)::handle).launchIn(viewModelScope)
    }

    // Returns the cached instance from the DI container, creating and caching it on first use
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> resolve(): T {
        // A closed container throws before any lookup.
        val container = Syringe.container
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
        }
        // The factory is looked up before the cache, so a type needs a registered factory even
        // when an instance is already cached.
        val factory = container.factories[T::class]
            ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
        val instances = container.instances
        return instances[T::class] as T? ?: run {
            // The factory is cast to a function of the container; if the cast fails, creation
            // throws.
            val created = (factory as? (DiContainer) -> T)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${T::class} dependency")
            // Caching the new instance means later resolves of the same type return it instead of
            // creating another.
            instances[T::class] = created
            created
        }
    }

    fun cancelDailyWidgetRefresh() {
        Logger.info("Cancelling DailyWidgetRefreshWorker if exit (no widgets)...")
        workManager.cancelUniqueWork("DailyWidgetRefreshWorker")
    }

    fun scheduleDailyWidgetRefresh() {
        Logger.info("Creating DailyWidgetRefreshWorker...")

        // Get midnight for next day
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // The time is set to today's midnight first and then moved a day on, so at 22:30 the
            // delay is 1.5 hours, or 5,400,000 ms.
            add(Calendar.DAY_OF_YEAR, 1)
        }
        val now = Calendar.getInstance()
        val timeDiffInMillis = midnight.timeInMillis - now.timeInMillis

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Construct the request with required constraints
        val builder2 = PeriodicWorkRequestBuilder<DailyWidgetRefreshWorker>(
            1L,
            TimeUnit.DAYS,
        ).apply {
            setConstraints(constraints)
            setInitialDelay(timeDiffInMillis, TimeUnit.MILLISECONDS)
            // With linear backoff, retries wait 15, 30, 45 minutes and so on.
            setBackoffCriteria(
                BackoffPolicy.LINEAR,
                15,
                TimeUnit.MINUTES,
            )
        }

        // Keep an already enqueued work with the same name
        workManager
            .enqueueUniquePeriodicWork(
                "DailyWidgetRefreshWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                builder2.build(),
            )
    }

    /**
     * Counts are floats for WidgetStats; with no boards, all three are 0f. For boards with 3 and 1
     * reminders, 2 of them active, it returns 2f, 4f, 2f.
     */
    suspend fun loadWidgetState(): WidgetState {
        var boardCount = 0f
        var reminderCount = 0f
        var activeReminderCount = 0f

        // The counters are written inside the IO block and read only after withContext returns.
        withContext(Dispatchers.IO) {
            val boards = boardRepository.getBoards().data
            boardCount = boards.size.toFloat()
            reminderCount = boards.sumOf { it.reminders.size }.toFloat()
            activeReminderCount = boards.sumOf { board -> board.reminders.count { it.active } }.toFloat()
        }

        return WidgetState(boardCount, reminderCount, activeReminderCount)
    }

    suspend fun initializeWidgets() {
        val config = remoteConfig

        // Initialize Analytics
        val state = loadWidgetState()
        WidgetStats(
            state.boardCount,
            state.reminderCount,
            state.activeReminderCount,
            state.activeReminderRatio,
        ).let { analytics.setWidgetStats(it) }

        // The user group is the smallest of the stored group, 2 and the remote value
        val manual: Int = widgetSettings.userGroupNumber
        // A missing remote value counts as 2.
        val remote: Int = config.getDouble(ConfigKey.USER_GROUP)?.toInt() ?: 2
        // For a stored 5 and a remote 3 the result is 2, and for a stored 1 it is 1, so the stored
        // group never rises above 2.
        val experimentNum: Int = listOf(manual, 2, remote).min()
        widgetSettings.userGroupNumber = experimentNum
        // Log value
        analytics.setUserProperty(experimentNum, "userGroupNumber")

        if (!isRelease) {
            // Remote 9 becomes 7, and a missing value gives 4.
            val newLogLevel: Int = config.getDouble(ConfigKey.LOGGING_LEVEL)?.toInt()?.coerceIn(2, 7) ?: 4
            Logger.setLevel(newLogLevel)
        }

        // The group and log level above are read before this fetch, so they use whatever the
        // config held at that point.
        withContext(Dispatchers.IO) {
            remoteConfig.fetch()
        }

        // The stored flag makes this run once. Cancelling first removes any earlier work that the
        // KEEP policy would otherwise keep.
        if (!widgetSettings.isScheduleDailyWidgetRefresh) {
            cancelDailyWidgetRefresh()
            scheduleDailyWidgetRefresh()

            // Change isScheduleDailyWidgetRefresh
            widgetSettings.isScheduleDailyWidgetRefresh = true
        }

        // Only active reminders in the future are touched; each is cancelled before being
        // scheduled again with its board id.
        for (board: Board in boardRepository.getBoards().data) {
            for (reminder: BoardReminder in board.reminders) {
                if (reminder.active && reminder.isFuture()) {
                    reminderScheduler.cancel(reminder)
                    reminderScheduler.schedule(reminder, board.id)
                }
            }
        }

        // Pick the config source chosen in the settings
        config.setActiveType(widgetSettings.configServiceType)

        // Comparing with true treats a missing value as false.
        val uploadDebugInfo = config.getBoolean(ConfigKey.UPLOAD_TO_FIRESTORE) == true

        val isLoggedIn = authRepository.session.currentUser() is LoggedIn

        // Set on every call, so uploading is also switched off after logout or when the config
        // disables it.
        boardRepo.uploader.enabled = isLoggedIn && uploadDebugInfo

        // If the user is logged in, uploading is enabled and the backup interval has passed
        // since the last sync, then sync the local database with the remote one
        if (isLoggedIn && uploadDebugInfo) {
            val cloudBackupAndRestoreAfter: Long =
                config.getDouble(ConfigKey.CLOUD_BACKUP_AND_RESTORE_AFTER)?.toLong() ?: 86_400_000
            val lastSyncTimestamp: Long = widgetSettings.lastSyncTimestamp
            if (System.currentTimeMillis() - lastSyncTimestamp > cloudBackupAndRestoreAfter) {
                Logger.info("sync local with remote started")
                syncManager.startSync()
            }
        }
    }
}
