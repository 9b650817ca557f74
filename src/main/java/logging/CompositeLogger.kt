/*
 * Fans log lines out to a list of writers behind one level filter; the four level methods map to
 * android.util.Log priorities and all funnel through log, so the filter applies to each.
 */
package logging

import android.util.Log

/**
 * Passes each line at or above [minLevel] to every writer.
 */
class CompositeLogger(
    private val minLevel: Int,
    private val writers: List<LogWriter>,
) : AnalyticsLogger {
    fun log(level: Int, message: String, throwable: Throwable? = null) {
        // Example: with minLevel 4, DEBUG 3 is dropped and WARN 5 is passed on.
        if (level < minLevel) return
        for (writer in writers) {
            writer.write(level, message, throwable)
        }
    }

    override fun d(message: String, throwable: Throwable?) = log(Log.DEBUG, message, throwable)

    override fun i(message: String, throwable: Throwable?) = log(Log.INFO, message, throwable)

    override fun w(message: String, throwable: Throwable?) = log(Log.WARN, message, throwable)

    override fun e(message: String, throwable: Throwable?) = log(Log.ERROR, message, throwable)
}
