package logging

/**
 * One output of the logger. Levels follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn,
 * 6 error.
 */
interface LogWriter {
    fun write(level: Int, message: String, throwable: Throwable?)
}
