package startup

import analytics.TrackerGroup
import app.di.DiContainer
import app.event.LoadingTimings
import app.sync.LoadingServices
import app.sync.ParallelLoader
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.coroutineScope

/**
 * The start-up work: the remote config fetch in parallel with signing the user in (a new guest
 * when nobody is) and loading the user's data, reported as [LoadingTimings]. Re-arming the
 * reminders and the cloud sync when it is due follow in WidgetViewModel.initializeWidgets.
 */
fun startupTasks(container: DiContainer): List<Pair<String, suspend () -> Unit>> = listOf(
    "load" to { load(container) },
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
