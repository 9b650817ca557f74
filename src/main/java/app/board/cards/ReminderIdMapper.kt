/*
 * Maps a value by mode: mode 0 casts it to Int and yields Unit, and any other mode yields the
 * BoardReminder's id.
 */
package app.board.cards

import com.evrivia.domain.models.BoardReminder

class ReminderIdMapper(val mode: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                value as Int
                Unit
            }

            else -> (value as BoardReminder).id
        }
    }

}
