package errors

/**
 * Reports a handled error under a name, with a human-readable message.
 */
interface ErrorReporter {
    fun report(name: String, message: String)
}
