package logging

/**
 * The logger as services receive it (analytics routers, error logging).
 */
interface AnalyticsLogger {
    fun d(message: String, throwable: Throwable? = null)

    fun i(message: String, throwable: Throwable? = null)

    fun w(message: String, throwable: Throwable? = null)

    fun e(message: String, throwable: Throwable? = null)
}
