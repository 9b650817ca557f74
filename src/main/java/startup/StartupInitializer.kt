package startup

import logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Start-up work that runs off the main thread while the splash screen is shown; each task runs
 * once, in order, and a failing task does not stop the ones after it.
 */
class StartupInitializer(
    private val tasks: List<Pair<String, suspend () -> Unit>>,
) {
    @Volatile
    var isInitialized: Boolean = false
        private set

    suspend fun initialize() {
        if (isInitialized) return
        for ((name, task) in tasks) {
            runCatching { task() }.onFailure {
                if (it is CancellationException) throw it
                AppLogger.error("startup task $name failed: ${it.message}", it)
            }
        }
        isInitialized = true
    }
}
