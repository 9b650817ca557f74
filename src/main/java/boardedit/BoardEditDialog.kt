package boardedit

import com.evrivia.domain.models.BoardReminder

/**
 * The dialog the board editor shows over its form, if any.
 */
sealed interface BoardEditDialog {
    data object Hidden : BoardEditDialog

    /** Asks to discard the unsaved edits. */
    data object DiscardChanges : BoardEditDialog

    /** Picks the time of [reminder]. */
    data class ReminderTime(val reminder: BoardReminder) : BoardEditDialog
}
