package errors

import app.analytics.AnalyticsRouter
import logging.AnalyticsLogger

/**
 * Records a handled error: to the log, and as an analytics event named after the error.
 */
class ErrorLogger(
    private val router: AnalyticsRouter,
    private val logger: AnalyticsLogger,
) : ErrorReporter {
    fun log(name: String, message: String) {
        logger.e("$name: $message")
        router.trackEvent(mapOf("message" to message), name)
    }

    fun logError(name: String, message: String) = log(name, message)

    operator fun invoke(name: String, message: String) = log(name, message)

    override fun report(name: String, message: String) = log(name, message)

    /** Logs a data change (a saved board or log) while change logging is on. */
    fun log(item: Any) {
        logger.d("saved: $item")
    }
}
