package logging

/**
 * Holds the process logger. Until the Application installs its own, lines at info and above go
 * to the system log.
 */
object AppLog {
    @Volatile
    var logger: CompositeLogger = CompositeLogger(4, listOf(DefaultLogWriter()))
}
