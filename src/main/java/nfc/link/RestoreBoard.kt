/*
 * A link action carrying only a board, named for restoring it.
 */
package nfc.link

import com.evrivia.domain.models.Board

data class RestoreBoard(
    val board: Board,
) : LinkAction
