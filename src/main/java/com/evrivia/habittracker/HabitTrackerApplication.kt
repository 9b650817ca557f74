/*
 * Bootstraps the process: on creation it records the build number, installs the app-wide logger,
 * fills a type-keyed map of factory lambdas and wraps it in the dependency container, which it
 * also publishes through AppGlobals. It then resolves the data store from that container to apply
 * a startup update and to receive process lifecycle events, sets snackbar text providers, and
 * registers one notification channel per channel type. The container must exist before any lookup,
 * so the factory map is built and assigned before the data store is first pulled from it.
 * Factories run lazily, only when a type is first requested.
 */
package com.evrivia.habittracker

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import communication.CommunicationManager
import communication.CommunicationManagerImpl
import communication.DeviceInfoProvider
import communication.DeviceInfoProviderImpl
import communication.EventCreator
import communication.EventCreatorImpl
import communication.SoundPlayer
import communication.SoundPlayerImpl
import config.BuildInfo
import config.NotificationChannelType
import coroutines.AppCoroutineScope
import coroutines.AppCoroutineScopeImpl
import coroutines.DispatcherProvider
import coroutines.DispatcherProviderImpl
import datastore.AppDataStore
import datastore.AppDataStoreImpl
import app.di.AppDI
import app.di.DiContainer
import app.di.registerAppServices
import app.di.registerHomeServices
import app.di.registerNfcServices
import app.di.registerSettingsServices
import eventbus.EventDispatcher
import eventbus.EventDispatcherImpl
import eventbus.EventQueue
import eventbus.EventQueueImpl
import eventbus.EventSerializer
import eventbus.EventSerializerImpl
import eventbus.MutableEventFlow
import eventbus.MutableEventFlowImpl
import eventbus.SendEventUseCase
import eventbus.SendEventUseCaseImpl
import events.EventMutableFlow
import events.EventMutableFlowImpl
import globals.AppGlobals
import habits.HabitManager
import habits.HabitManagerImpl
import jobs.RescheduleJobUseCase
import jobs.RescheduleJobUseCaseImpl
import location.LocationEventProcessor
import location.LocationEventProcessorImpl
import logging.AppLog
import logging.CompositeLogger
import logging.DefaultLogWriter
import logging.LogWriter
import logging.TaggedLogWriter
import nfc.NfcLogManager
import nfc.NfcLogManagerImpl
import nfclog.NfcLogEventProcessor
import nfclog.NfcLogEventProcessorImpl
import notifications.NotificationScheduler
import notifications.NotificationSchedulerImpl
import pending.PendingJobManager
import pending.PendingJobManagerImpl
import preferences.UserPreferences
import preferences.UserPreferencesImpl
import reminders.ReminderScheduler
import reminders.ReminderSchedulerImpl
import reporting.CrashReporter
import reporting.CrashReporterImpl
import repository.FirestoreRepository
import repository.FirestoreRepositoryImpl
import app.habit.repo.HabitRepository
import repository.HabitRepositoryImpl
import repository.HistoryRepository
import repository.HistoryRepositoryImpl
import repository.LocalRepository
import repository.LocalRepositoryImpl
import repository.LogRepository
import repository.LogRepositoryImpl
import repository.NfcRepository
import repository.NfcRepositoryImpl
import repository.RemoteRepository
import repository.RemoteRepositoryImpl
import repository.ScheduleRepository
import repository.ScheduleRepositoryImpl
import settings.SettingsRepository
import repository.SettingsRepositoryImpl
import repository.StatisticsRepository
import repository.StatisticsRepositoryImpl
import repository.UserRepository
import repository.UserRepositoryImpl
import services.AlarmService
import services.AlarmServiceImpl
import services.VibrationService
import services.VibrationServiceImpl
import settings.LanguageSettings
import settings.LanguageSettingsImpl
import settings.ThemeSettings
import settings.ThemeSettingsImpl
import snackbar.SnackbarConfig
import app.sync2.SyncManager
import sync.SyncManagerImpl
import timer.AppTimer
import timer.AppTimerImpl
import usecase.IncrementLogsNumberUseCase
import utils.DebugUtils
import kotlin.reflect.KClass

/**
 * Exposes the container through AppDI so other components can reach it from the Application
 * instance; the lateinit property is unset until onCreate has run, and reading it earlier throws.
 */
class HabitTrackerApplication : Application(), AppDI {
    override lateinit var diContainer: DiContainer

    override fun onCreate() {
        super.onCreate()

        val isDebug = DebugUtils.isDebuggable(this)
        // The flags-object overload of getPackageInfo exists only from API 33, so older releases
        // use the int-flags overload; 0 requests no extra package data.
        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
        // The long version code is reused below for BuildInfo, the device info factory, the app
        // service registration and the startup data store update.
        val buildNumber = packageInfo.longVersionCode

        AppGlobals.buildInfo = BuildInfo(buildNumber)

        // Verbose logging (2) in debug builds, info (4) and above otherwise
        val logger = CompositeLogger(
            if (isDebug) 2 else 4,
            listOf<LogWriter>(DefaultLogWriter(), TaggedLogWriter(isDebug, LOG_TAG)),
        )
        // Installed before the first log call so the message below already goes through both
        // writers.
        AppLog.logger = logger
        logger.i("app initialized")

        // Keys are the requested types, and each value builds an instance given the container,
        // which lets a factory pull its own constructor arguments with get(). LinkedHashMap keeps
        // registration order, and writing a key again replaces its factory while keeping its
        // original position.
        val factories = LinkedHashMap<KClass<*>, (DiContainer) -> Any>()
        // Application and Context both resolve to this same object.
        factories[Application::class] = { this@HabitTrackerApplication }
        factories[Context::class] = { this@HabitTrackerApplication }
        factories[AppTimer::class] = { AppTimerImpl() }
        factories[EventMutableFlow::class] = { EventMutableFlowImpl() }
        factories[FirestoreRepository::class] = { FirestoreRepositoryImpl(it.get(), it.get()) }
        factories[RemoteRepository::class] = { RemoteRepositoryImpl() }
        factories[SettingsRepository::class] = { SettingsRepositoryImpl() }
        factories[HabitRepository::class] = { HabitRepositoryImpl(it.get(), it.get()) }
        factories[LocalRepository::class] = { LocalRepositoryImpl(it.get(), it.get()) }
        factories[NfcRepository::class] = { NfcRepositoryImpl(it.get(), it.get()) }
        factories[LogRepository::class] = { LogRepositoryImpl(it.get(), it.get(), it.get()) }
        factories[StatisticsRepository::class] = { StatisticsRepositoryImpl(it.get(), it.get(), it.get()) }
        factories[UserRepository::class] = { UserRepositoryImpl(it.get()) }
        factories[HistoryRepository::class] = { HistoryRepositoryImpl(it.get(), it.get(), it.get()) }
        factories[ScheduleRepository::class] = { ScheduleRepositoryImpl() }
        factories[RescheduleJobUseCase::class] = { RescheduleJobUseCaseImpl() }
        factories[AppDataStore::class] = { AppDataStoreImpl() }
        factories[PendingJobManager::class] = { PendingJobManagerImpl(it.get()) }
        // This factory captures the build number from onCreate instead of reading it from the
        // container.
        factories[DeviceInfoProvider::class] = { DeviceInfoProviderImpl(buildNumber) }
        factories[DispatcherProvider::class] = { DispatcherProviderImpl(it.get(), it.get()) }
        factories[AppCoroutineScope::class] = { AppCoroutineScopeImpl() }
        factories[AlarmService::class] = { AlarmServiceImpl() }
        factories[VibrationService::class] = { VibrationServiceImpl() }
        factories[SyncManager::class] = { SyncManagerImpl(it.get()) }
        factories[HabitManager::class] = { HabitManagerImpl() }
        factories[ReminderScheduler::class] = { ReminderSchedulerImpl(it.get(), it.get()) }
        factories[MutableEventFlow::class] = { MutableEventFlowImpl() }
        factories[EventQueue::class] = { EventQueueImpl() }
        factories[SendEventUseCase::class] = { SendEventUseCaseImpl(it.get(), it.get(), it.get()) }
        factories[EventSerializer::class] = { EventSerializerImpl() }
        factories[EventDispatcher::class] = { EventDispatcherImpl(it.get()) }
        factories[ThemeSettings::class] = { ThemeSettingsImpl() }
        factories[UserPreferences::class] = { UserPreferencesImpl() }
        factories[LanguageSettings::class] = { LanguageSettingsImpl() }
        factories[EventCreator::class] = { EventCreatorImpl(it.get(), it.get(), it.get(), it.get(), it.get()) }
        factories[CommunicationManager::class] = {
            CommunicationManagerImpl(it.get(), it.get(), it.get(), it.get(), it.get(), it.get())
        }
        factories[LocationEventProcessor::class] = { LocationEventProcessorImpl() }
        factories[SoundPlayer::class] = { SoundPlayerImpl(it.get()) }
        factories[NfcLogEventProcessor::class] = { NfcLogEventProcessorImpl() }
        factories[NfcLogManager::class] = { NfcLogManagerImpl(it.get(), it.get()) }
        factories[CrashReporter::class] = { CrashReporterImpl() }
        factories[NotificationScheduler::class] = { NotificationSchedulerImpl() }
        // The feature registration extensions run after the explicit entries, so any key they set
        // again overrides the factory above.
        factories.registerAppServices(buildNumber)
        factories.registerHomeServices()
        factories.registerNfcServices()
        factories.registerSettingsServices()
        // The container is built only after every factory is in the map, and the same instance is
        // also reachable through AppGlobals.
        diContainer = DiContainer(factories)
        AppGlobals.container = diContainer

        // Initialize the logs number
        val appDataStore = run {
            // Resolving a type throws if the container is closed, if no factory is registered for
            // it, or if the factory is not a one-argument function or returns null.
            val container = diContainer
            if (container.isClosed) {
                throw IllegalStateException("Syringe is closed, trying to get ${AppDataStore::class}")
            }
            val factory = container.factories[AppDataStore::class]
                ?: throw IllegalStateException(
                    "${AppDataStore::class} could not be found in DiContainer, make sure you injected it"
                )
            // A cached instance is returned as is; otherwise the factory runs once and its result
            // is stored, so later lookups of the same type share it. Because the map has just been
            // built, this first lookup normally runs AppDataStoreImpl().
            val instances = container.instances
            val cached = instances[AppDataStore::class]
            if (cached == null) {
                val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                    ?: throw IllegalStateException("Error creating ${AppDataStore::class} dependency")
                instances[AppDataStore::class] = created
                created as AppDataStore
            } else {
                cached as AppDataStore
            }
        }
        // Applies an update built from the current build number to the data store each time the
        // process starts.
        appDataStore.update(IncrementLogsNumberUseCase(buildNumber))

        // Set the snackbar message providers
        SnackbarConfig.undoLabel = getString(2131820717)
        // Resource ids are resolved on demand through this Application's getString rather than
        // ahead of time.
        SnackbarConfig.stringProvider = { resId: Int -> getString(resId) }
        // An empty handler, so dismissing a snackbar triggers nothing.
        SnackbarConfig.onDismiss = { }

        // Looks up AppDataStore a second time with the same steps; the first lookup cached its
        // instance, so this returns that same object rather than a new one.
        val lifecycleDataStore = run {
            val container = diContainer
            if (container.isClosed) {
                throw IllegalStateException("Syringe is closed, trying to get ${AppDataStore::class}")
            }
            val factory = container.factories[AppDataStore::class]
                ?: throw IllegalStateException(
                    "${AppDataStore::class} could not be found in DiContainer, make sure you injected it"
                )
            val instances = container.instances
            val cached = instances[AppDataStore::class]
            if (cached == null) {
                val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                    ?: throw IllegalStateException("Error creating ${AppDataStore::class} dependency")
                instances[AppDataStore::class] = created
                created as AppDataStore
            } else {
                cached as AppDataStore
            }
        }
        // ProcessLifecycleOwner reports the whole app process, not a single activity, so the data
        // store sees each process-level lifecycle event, such as the app moving to or from the
        // foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event -> lifecycleDataStore.onLifecycleEvent(event) }
        )

        // Init the notification channels
        for (channelType in NotificationChannelType.entries) {
            // Each channel type supplies its id plus string resources for the user-visible name
            // and description.
            val name = getString(channelType.nameRes)
            val description = getString(channelType.descriptionRes)
            // All channels are created with high importance.
            val channel = NotificationChannel(
                channelType.channelId,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            // Creating a channel whose id already exists does not duplicate it; Android only
            // updates its name and description. Repeating this on every start keeps those texts
            // current, while the importance set earlier stays as the user left it.
            channel.description = description

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Tag handed to TaggedLogWriter.
         */
        private const val LOG_TAG = "HabitTrackerTag"
    }
}
