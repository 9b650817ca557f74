package app.result

/**
 * The result of an operation: a value, or the error that stopped it.
 */
sealed class Outcome<out T, out E> {
    data class Success<out T>(val value: T) : Outcome<T, Nothing>()

    data class Failure<out E>(val error: E) : Outcome<Nothing, E>()
}
