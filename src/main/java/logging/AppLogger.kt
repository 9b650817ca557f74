package logging

import android.util.Log

/**
 * Static logging entry points; every call goes to the logger installed in [AppLog].
 */
object AppLogger {
    /** The installed logger, for services that take one. */
    val logger: AnalyticsLogger
        get() = AppLog.logger

    /** The same installed logger, named for the services that log scheduling and analytics. */
    val analytics: AnalyticsLogger
        get() = AppLog.logger

    /** The logger itself, for callers that ask for the instance. */
    fun get(): AppLogger = this

    fun recordError(throwable: Throwable) = e(throwable.message ?: throwable.toString(), throwable)

    fun d(message: String, throwable: Throwable? = null) = AppLog.logger.log(Log.DEBUG, message, throwable)

    fun debug(message: String, throwable: Throwable? = null) = d(message, throwable)

    fun i(message: String, throwable: Throwable? = null) = AppLog.logger.log(Log.INFO, message, throwable)

    fun log(message: String, throwable: Throwable? = null) = i(message, throwable)

    fun w(message: String, throwable: Throwable? = null) = AppLog.logger.log(Log.WARN, message, throwable)

    fun warn(message: String, throwable: Throwable? = null) = w(message, throwable)

    fun e(message: String, throwable: Throwable? = null) = AppLog.logger.log(Log.ERROR, message, throwable)

    fun error(message: String, throwable: Throwable? = null) = e(message, throwable)

    /** The signed-in user's id; log lines written after it is set name it. */
    @Volatile
    var userId: String? = null
        private set

    fun setUserId(id: String) {
        userId = id
        i("user id set to $id")
    }
}
