/*
 * Holds the archived boards, the selected subset and the dialog visibility flag.
 */
package app.boards.state

import com.evrivia.domain.models.Board

data class ArchivedBoardsState(
    val boards: List<Board>,
    @JvmField val selectedBoards: Set<Board>,
    val showDeleteDialog: Boolean,
)
