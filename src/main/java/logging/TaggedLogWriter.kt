package logging

import android.util.Log

/**
 * Writes every line to the system log under [tag], only while [enabled] (debug builds).
 */
class TaggedLogWriter(
    private val enabled: Boolean,
    private val tag: String,
) : LogWriter {
    override fun write(level: Int, message: String, throwable: Throwable?) {
        if (!enabled) return
        val text = if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message
        Log.println(level, tag, text)
    }
}
