package app.di

import android.app.Application
import android.content.Context
import analytics.AnalyticsTracker
import analytics.GroupAnalyticsTracker
import analytics.TrackerGroup
import app.analytics.AnalyticsRouter
import app.auth.AuthProvider
import app.auth.MixpanelFieldHolder
import app.auth2.BasicAuth
import app.board.actions3.BoardRepository
import app.calendar.CalendarService
import app.calendar.FlagHolder
import app.calendar.ReminderService
import app.calendar.SystemCalendarService
import app.calendar.WeekSelector
import app.config3.RemoteConfigProvider
import app.config3.StateHolder
import app.context.AppContext
import app.habit.repo.HabitRepository
import board.widget.BoardRepository as UserDataRepository
import habit.stats.HtmlSanitizer
import habit.stats.JsonFileValidator
import habit.stats.LogMapper
import habit.stats.StatSummaryFormatter
import app.preferences.AppPreferences
import app.reminders.ReminderAlarmScheduler
import device.AppContextHolder
import services.AlarmService
import services.ContextWrapper
import app.storage.DataStore
import app.storage.LocalDataRepository
import app.storage.LocalDataStore
import app.storage.LoggingDataStore
import canny.client.CannyService
import com.evrivia.habittracker.R
import com.evrivia.domain.models.BoardTypeJsonAdapter
import com.evrivia.domain.models.DomainAdapterFactory
import com.evrivia.domain.models.HabitStatTypeJsonAdapter
import com.evrivia.domain.models.SubscriptionTierJsonAdapter
import com.squareup.moshi.Moshi
import db.BoardRemoteStore
import settings.Settings
import storage.file.FileSource
import storage.file.FileSource2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.FeatureFlagProvider
import config.RemoteFeatureFlagProvider
import errors.ErrorLogger
import errors.ErrorReporter
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.AppLogger
import startup.StartupInitializer
import startup.startupTasks
import syrodor.HabitPrefs
import utils.DebugUtils

/**
 * Registers the services that screens, receivers and workers resolve besides the Application's
 * own list: the stored preferences, analytics, remote config and the start-up work.
 *
 * @param buildNumber the installed build, the default for the last build an update prompt was
 * shown for
 */
fun MutableMap<KClass<*>, (DiContainer) -> Any>.registerAppServices(buildNumber: Long) {
    this[HabitPrefs::class] = { HabitPrefs(it.get<Context>()) }
    // The local database: one JSON file in the app's files directory, read and written with the
    // domain adapters.
    this[Settings::class] = {
        Settings(
            Moshi.Builder()
                .add(SubscriptionTierJsonAdapter())
                .add(HabitStatTypeJsonAdapter())
                .add(BoardTypeJsonAdapter())
                .add(DomainAdapterFactory.instance)
                .build(),
        )
    }
    this[FileSource2::class] = { FileSource2(it.get()) }
    this[FileSource::class] = {
        // Until a user is applied the data lives in the folder "1", which a new user's sign-up
        // moves to the user's own folder.
        val context = it.get<Context>()
        val folder = java.io.File(context.filesDir, "1").apply { mkdirs() }
        FileSource("${folder.absolutePath}/data.json", context.contentResolver)
    }
    this[DataStore::class] = {
        LoggingDataStore(LocalDataStore(it.get<Context>().filesDir.absolutePath, it.get(), it.get()))
    }
    this[LocalDataRepository::class] = { LocalDataRepository(it.get()) }
    // The boards in the cloud: the remote store and the repository share one background scope.
    this[BoardRepository::class] = {
        val scope = AppContext(SupervisorJob() + Dispatchers.IO)
        BoardRepository(scope, BoardRemoteStore(scope), it.get())
    }
    // The signed-in user's local data: session load, import and the user's data file.
    this[UserDataRepository::class] = { UserDataRepository(it.get<HabitRepository>(), JsonFileValidator, LogMapper(), HtmlSanitizer()) }
    this[AppPreferences::class] = {
        AppPreferences(AppContext(SupervisorJob() + Dispatchers.IO), it.get(), buildNumber)
    }
    // AppPreferences is the settings service other services receive.
    this[ReminderService::class] = { it.get<AppPreferences>() }
    this[StatSummaryFormatter::class] = { StatSummaryFormatter }
    this[WeekSelector::class] = { WeekSelector(WeekSelector(it.get<ReminderService>(), 0), 1) }
    // Debug builds only log analytics; other builds also send them to Mixpanel and Firebase.
    this[AnalyticsRouter::class] = {
        val application = it.get<Application>()
        val routers = if (DebugUtils.isDebuggable(application)) {
            arrayOf(AnalyticsRouter(AppLogger.logger))
        } else {
            arrayOf(AnalyticsRouter(AppLogger.logger), AnalyticsRouter(application), AnalyticsRouter())
        }
        AnalyticsRouter(routers)
    }
    this[TrackerGroup::class] = { TrackerGroup(it.get<AnalyticsRouter>()) }
    this[remotelog.RemoteLogging::class] = { remotelog.RemoteLogging() }
    this[ErrorLogger::class] = { ErrorLogger(it.get(), AppLogger.logger) }
    this[ErrorReporter::class] = { it.get<ErrorLogger>() }
    this[AnalyticsTracker::class] = { GroupAnalyticsTracker(it.get()) }
    this[RemoteConfigProvider::class] = { container ->
        RemoteConfigProvider(
            MixpanelFieldHolder(1) { container.get<HabitPrefs>() },
            MixpanelFieldHolder(2) { FirebaseRemoteConfig.getInstance() },
        )
    }
    this[FeatureFlagProvider::class] = { RemoteFeatureFlagProvider(it.get()) }
    this[StateHolder::class] = { StateHolder(it.get()) }
    // Firebase Auth: the signed-in account, or a new guest when there is none.
    this[AuthProvider::class] = { BasicAuth() }
    this[CalendarService::class] = { SystemCalendarService() }
    // Board reminder alarms: the next occurrence is saved on the board in the background scope.
    this[ReminderAlarmScheduler::class] = {
        val context = it.get<Context>()
        ReminderAlarmScheduler(
            AppContext(SupervisorJob() + Dispatchers.IO),
            it.get<HabitRepository>(),
            ContextWrapper(context),
            AppContextHolder(context, it.get<AlarmService>().exactAlarmPermission),
            FlagHolder(),
        )
    }
    // Remote config, sign-in and the user's stored boards and logs are loaded once at start, then
    // the cloud sync runs when it is due.
    this[StartupInitializer::class] = { container -> StartupInitializer(startupTasks(container)) }
    // The feature-request board's API; its base URL is the setting "canny.base.url" (the public
    // API when unset), the key and board are the app's resources.
    this[CannyService::class] = {
        val context = it.get<Context>()
        CannyService(
            0,
            System.getProperty("canny.base.url") ?: CannyService.DEFAULT_BASE_URL,
            context.getString(R.string.canny_api_key),
            context.getString(R.string.canny_board_id),
        )
    }
}
