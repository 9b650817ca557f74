/*
 * Refreshes the data of Glance app widgets from a WorkManager job, but only when at least one
 * widget instance is placed. doWork first reads the DiContainer from the application, then checks
 * for widgets. With none, it reports success at once. Otherwise it fetches remote config, resolves
 * five dependencies from the container, passes them to AuthHelper.authenticate, loads the session
 * and refreshes every widget through the service. Start, finish and failure each send an analytics
 * event. Any Exception becomes Result.failure(), while cancellation is rethrown.
 */
package com.evrivia.habittracker.worker

import analytics.TrackerGroup
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.auth.AuthProvider as AuthRepository
import board.widget.BoardRepository
import app.di.AppDI
import app.di.DiContainer
import com.evrivia.core.di.inject
import app.config3.RemoteConfigProvider
import app.config3.StateHolder
import errors.ErrorLogger
import app.event.WorkFailed
import app.event.WorkFinishedEvent.INSTANCE as WorkFinishedEvent
import app.event.WorkStartedEvent.INSTANCE as WorkStartedEvent
import java.util.concurrent.CancellationException
import logging.AppLogger
import logging.log
import logging.logWarning
import app.auth3.AuthHelper
import app.startup.AppStartupInitializer
import app.startup.BoardWidgetService

class DailyWidgetRefreshWorker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    /**
     * Set again on every doWork call; the lookups below read its factories and instances maps
     * directly.
     */
    lateinit var diContainer: DiContainer
    /**
     * Resolved by inject only when first read, so prefs, updater and dataSource are never created
     * on the no-widget path, while analytics is read on every run.
     */
    private val prefs: BoardRepository by lazy { inject<BoardRepository>() }
    private val updater: BoardWidgetService by lazy { inject<BoardWidgetService>() }
    private val dataSource: RemoteConfigProvider by lazy { inject<RemoteConfigProvider>() }
    private val analytics: TrackerGroup by lazy { inject<TrackerGroup>() }
    override suspend fun doWork(): Result {
        // This sits outside the try block, so if the application does not implement AppDI the cast
        // exception escapes doWork instead of reaching the catch handlers below.
        diContainer = (context.applicationContext as AppDI).diContainer
        try {
            AppLogger.get().log("DailyWidgetRefreshWorker: work started")
            analytics.trackEvent(WorkStartedEvent)
            val widgetManager = GlanceAppWidgetManager(context)
            // An empty list means no widget of this class is on screen, so the config fetch and
            // authentication are skipped entirely.
            val widgets = widgetManager.getGlanceIds(AppStartupInitializer::class.java)

            if (widgets.isNotEmpty()) {
                AppLogger.get().log("DailyWidgetRefreshWorker: Refreshing widgets data")
                // Runs before authentication, so if it throws, the catch block ends the run and
                // AuthHelper.authenticate is never called.
                dataSource.fetchRemoteConfig()

                // Resolve each dependency from the container, creating and caching it on first use
                if (diContainer.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${AuthRepository::class}")
                }
                // Each of the five lookups repeats the same three steps: reject a closed
                // container, require a registered factory, then reuse the cached instance or build
                // and store one. The factory must be registered even when an instance is already
                // cached, because the factory check comes first.
                val authFactory = diContainer.factories[AuthRepository::class]
                    ?: throw IllegalStateException(
                        "${AuthRepository::class} could not be found in DiContainer, make sure you injected it"
                    )
                // A factory whose type is not (DiContainer) -> Any? fails the safe cast and yields
                // null, as does a factory that returns null; both end in the "Error creating"
                // exception. A cached value of another type throws ClassCastException instead.
                // Every one of these is caught below and becomes Result.failure().
                val authRepository = diContainer.instances[AuthRepository::class] as AuthRepository?
                    ?: ((authFactory as? (DiContainer) -> Any?)?.invoke(diContainer)
                        ?: throw IllegalStateException("Error creating ${AuthRepository::class} dependency"))
                        .also { diContainer.instances[AuthRepository::class] = it } as AuthRepository

                if (diContainer.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${BoardRepository::class}")
                }
                val boardFactory = diContainer.factories[BoardRepository::class]
                    ?: throw IllegalStateException(
                        "${BoardRepository::class} could not be found in DiContainer, make sure you injected it"
                    )
                val boardRepository = diContainer.instances[BoardRepository::class] as BoardRepository?
                    ?: ((boardFactory as? (DiContainer) -> Any?)?.invoke(diContainer)
                        ?: throw IllegalStateException("Error creating ${BoardRepository::class} dependency"))
                        .also { diContainer.instances[BoardRepository::class] = it } as BoardRepository

                if (diContainer.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${TrackerGroup::class}")
                }
                val trackerFactory = diContainer.factories[TrackerGroup::class]
                    ?: throw IllegalStateException(
                        "${TrackerGroup::class} could not be found in DiContainer, make sure you injected it"
                    )
                val trackerGroup = diContainer.instances[TrackerGroup::class] as TrackerGroup?
                    ?: ((trackerFactory as? (DiContainer) -> Any?)?.invoke(diContainer)
                        ?: throw IllegalStateException("Error creating ${TrackerGroup::class} dependency"))
                        .also { diContainer.instances[TrackerGroup::class] = it } as TrackerGroup

                if (diContainer.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${ErrorLogger::class}")
                }
                val errorLoggerFactory = diContainer.factories[ErrorLogger::class]
                    ?: throw IllegalStateException(
                        "${ErrorLogger::class} could not be found in DiContainer, make sure you injected it"
                    )
                val errorLogger = diContainer.instances[ErrorLogger::class] as ErrorLogger?
                    ?: ((errorLoggerFactory as? (DiContainer) -> Any?)?.invoke(diContainer)
                        ?: throw IllegalStateException("Error creating ${ErrorLogger::class} dependency"))
                        .also { diContainer.instances[ErrorLogger::class] = it } as ErrorLogger

                if (diContainer.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${StateHolder::class}")
                }
                val stateHolderFactory = diContainer.factories[StateHolder::class]
                    ?: throw IllegalStateException(
                        "${StateHolder::class} could not be found in DiContainer, make sure you injected it"
                    )
                val stateHolder = diContainer.instances[StateHolder::class] as StateHolder?
                    ?: ((stateHolderFactory as? (DiContainer) -> Any?)?.invoke(diContainer)
                        ?: throw IllegalStateException("Error creating ${StateHolder::class} dependency"))
                        .also { diContainer.instances[StateHolder::class] = it } as StateHolder

                // Authentication runs after the config fetch and before the session is loaded and
                // the widgets are refreshed, taking the five resolved dependencies in this order.
                AuthHelper.authenticate(
                    authRepository,
                    boardRepository,
                    trackerGroup,
                    errorLogger,
                    stateHolder,
                )
                // Reached only if authenticate returns without throwing; if this call throws,
                // refreshAll is never reached.
                prefs.loadSession()
                updater.refreshAll()
                AppLogger.get().log("DailyWidgetRefreshWorker: Widget refresh completed")
                analytics.trackEvent(WorkFinishedEvent)
                // Data.EMPTY carries no output, which is the same outcome as Result.success().
                return Result.Success(Data.EMPTY)
            } else {
                // The no-widget path still sends the finished event, so each start event is paired
                // with a finish event whether or not anything was refreshed.
                AppLogger.get()
                    .log("DailyWidgetRefreshWorker: No widgets found, skipping refresh")
                analytics.trackEvent(WorkFinishedEvent)
                return Result.Success(Data.EMPTY)
            }
        } catch (e: CancellationException) {
            // This handler must come before the generic Exception one, because
            // CancellationException is itself an Exception. Rethrowing lets cancellation end the
            // coroutine instead of being recorded and tracked as a failure.
            AppLogger.get().logWarning("DailyWidgetRefreshWorker: cancellation exception")
            throw e
        } catch (e: Exception) {
            // Any other exception, including the dependency lookup errors above, is recorded here;
            // the failure event text falls back to "Unknown error" when the message is null.
            AppLogger.get().recordError(e)
            analytics.trackEvent(WorkFailed(e.message ?: "Unknown error"))
            // Tells WorkManager this run did not succeed and is not to be retried, unlike
            // Result.retry().
            return Result.failure()
        }
    }
}
