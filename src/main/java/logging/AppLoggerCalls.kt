/*
 * Extension aliases that forward to AppLogger's level methods; only logError passes a throwable.
 */
package logging

fun AppLogger.log(message: String) = i(message)

fun AppLogger.logInfo(message: String) = i(message)

fun AppLogger.logWarning(message: String) = w(message)

fun AppLogger.logError(message: String, throwable: Throwable?) = e(message, throwable)
