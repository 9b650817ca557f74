package app.boards.state

import com.evrivia.domain.models.Board

/**
 * Boards action carrying a set of boards, each appearing once.
 */
data class DeleteBoards(val boards: Set<Board>) : BoardsAction
