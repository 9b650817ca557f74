/*
 * Tells whether a board reminder's time lies after the current system time in milliseconds.
 */
package extensions

import com.evrivia.domain.models.BoardReminder

fun BoardReminder.isFuture(): Boolean = time > System.currentTimeMillis()
