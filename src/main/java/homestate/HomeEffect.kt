package homestate

import androidx.annotation.StringRes
import com.evrivia.domain.models.BoardLog

/**
 * A one-off effect the home screen shows once: a message, the review request, or the completion
 * of a quick log with its undo.
 */
sealed interface HomeEffect

/** Shows the message [messageRes] to the user. */
data class ShowMessage(@StringRes val messageRes: Int) : HomeEffect

/** Asks the user to review the app. */
data object RequestReview : HomeEffect

/** A tap logged [log] on board [boardId]; the card plays its completion effect and Undo is offered. */
data class BoardLogDone(val boardId: String, val log: BoardLog) : HomeEffect
