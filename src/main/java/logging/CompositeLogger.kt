package logging

import android.util.Log

/**
 * Passes each line at or above [minLevel] to every writer.
 */
class CompositeLogger(
    private val minLevel: Int,
    private val writers: List<LogWriter>,
) {
    fun log(level: Int, message: String, throwable: Throwable? = null) {
        if (level < minLevel) return
        for (writer in writers) {
            writer.write(level, message, throwable)
        }
    }

    fun d(message: String, throwable: Throwable? = null) = log(Log.DEBUG, message, throwable)

    fun i(message: String, throwable: Throwable? = null) = log(Log.INFO, message, throwable)

    fun w(message: String, throwable: Throwable? = null) = log(Log.WARN, message, throwable)

    fun e(message: String, throwable: Throwable? = null) = log(Log.ERROR, message, throwable)
}
