package logging

import android.util.Log

/**
 * Writes warnings and errors to the system log under the default tag, in every build type.
 */
class DefaultLogWriter : LogWriter {
    override fun write(level: Int, message: String, throwable: Throwable?) {
        if (level < Log.WARN) return
        val text = if (throwable != null) message + "\n" + Log.getStackTraceString(throwable) else message
        Log.println(level, TAG, text)
    }

    private companion object {
        const val TAG = "AppLog"
    }
}
