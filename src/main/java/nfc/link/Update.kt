/*
 * A link action with the same fields as LinkCard: name, board, quantity.
 */
package nfc.link

import com.evrivia.domain.models.Board

data class Update(
    val name: String,
    val board: Board,
    val logQuantity: Float,
) : LinkAction
