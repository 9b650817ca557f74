package logging

/** The app log under the name start-up uses; [setLevel] sets the lowest level that is written. */
object Logger {
    fun info(message: String) = AppLogger.i(message)

    fun setLevel(level: Int) {
        AppLog.logger = CompositeLogger(level, listOf(DefaultLogWriter()))
    }
}
