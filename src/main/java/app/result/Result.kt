package app.result

/** An operation's value, or the exception that stopped it. */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val error: Exception) : Result<Nothing>()
}
