package logging

/**
 * The logger as services receive it (analytics routers, error logging, storage).
 */
interface AnalyticsLogger {
    fun d(message: String, throwable: Throwable? = null)

    fun i(message: String, throwable: Throwable? = null)

    fun w(message: String, throwable: Throwable? = null)

    fun e(message: String, throwable: Throwable? = null)

    fun debug(message: String, throwable: Throwable? = null) = d(message, throwable)

    fun info(message: String, throwable: Throwable? = null) = i(message, throwable)

    fun log(message: String, throwable: Throwable? = null) = i(message, throwable)

    fun warn(message: String, throwable: Throwable? = null) = w(message, throwable)

    fun error(message: String, throwable: Throwable? = null) = e(message, throwable)

    /** Records a handled exception, with its stack trace, as an error. */
    fun recordException(throwable: Throwable) = e(throwable.message ?: throwable.javaClass.name, throwable)
}
