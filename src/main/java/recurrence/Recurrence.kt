package recurrence

import com.evrivia.domain.models.BoardReminder

/** A reminder that goes off again after it fires; every daily reminder does. */
fun BoardReminder.isRecurring(): Boolean = when (this) {
    is BoardReminder.Daily -> true
}
