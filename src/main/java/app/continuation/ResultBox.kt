@file:JvmName("ResultBox")

package app.continuation

/**
 * For Java continuations: boxes the raw value a suspend function returns for a Result into a
 * kotlin.Result object, as the constructor Java cannot call would (a failure stays a failure).
 */
fun box(value: Any?): Any = Result.success(value)
