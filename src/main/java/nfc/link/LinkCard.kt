/*
 * A link action carrying a name, a board and a log quantity.
 */
package nfc.link

import com.evrivia.domain.models.Board

data class LinkCard(
    val name: String,
    val board: Board,
    val logQuantity: Float,
) : LinkAction
