/*
 * Glance widget whose provideGlance resolves a BoardWidgetService from the application's
 * DiContainer, creating and caching it on first request. It then starts a background load on a
 * shared IO scope and renders BoardWidgetContent. The companion holds process-wide state: the
 * container, a scope created on first use, a singleton instance that jobs use for updateAll, and
 * lazies backed by DiProvider.
 */
package app.startup

import androidx.glance.appwidget.GlanceAppWidget as Q_2
import androidx.glance.GlanceId
import androidx.glance.appwidget.provideContent
import android.content.Context
import app.config3.RemoteConfigProvider
import app.di.AppDI
import app.di.DiContainer
import board.widget.BoardRepository as StatsRepository
import com.evrivia.habittracker.HabitTrackerApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppStartupInitializer : Q_2() {

    companion object {
        lateinit var diContainer: DiContainer
        /**
         * Created on the first provideGlance call and reused afterwards. SupervisorJob stops one
         * failed launch from cancelling the others.
         */
        var appScope: CoroutineScope? = null
        val instance: AppStartupInitializer = AppStartupInitializer()
        /**
         * Resolved through DiProvider on first .value access and cached by the Lazy after that.
         */
        val statsLazy: Lazy<Any> = lazy(DiProvider.statsProvider)
        val syncLazy: Lazy<Any> = lazy(DiProvider.syncProvider)

        val readyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val app = context.applicationContext as AppDI
        // The cast throws ClassCastException if the application is not HabitTrackerApplication.
        diContainer = (app as HabitTrackerApplication).diContainer
        if (appScope == null) {
            appScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }

        val container = diContainer
        if (container.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${BoardWidgetService::class}")
        }
        val factory = container.factories[BoardWidgetService::class]
            ?: throw IllegalStateException(
                "${BoardWidgetService::class} could not be found in DiContainer, make sure you injected it"
            )
        val instances = container.instances
        val existing = instances[BoardWidgetService::class]
        // The first call finds no instance, runs the factory and stores the result. Later calls,
        // including other widget sessions, reuse that stored object.
        val resolved = if (existing == null) {
            val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
                ?: throw IllegalStateException("Error creating ${BoardWidgetService::class} dependency")
            instances[BoardWidgetService::class] = created
            created
        } else {
            existing as BoardWidgetService
        }
        val boardWidgetService = resolved as BoardWidgetService

        // Runs in order: remote config is fetched and the session loaded before the service is
        // told that initial data is ready.
        appScope?.launch(Dispatchers.IO) {
            (syncLazy.value as RemoteConfigProvider).fetchRemoteConfig()
            (statsLazy.value as StatsRepository).loadSession()
            boardWidgetService.onInitialDataLoaded()
        }

        // The content is rendered immediately, while the load above is still running in the
        // background.
        provideContent {
            BoardWidgetContent(boardWidgetService)
        }
    }
}
