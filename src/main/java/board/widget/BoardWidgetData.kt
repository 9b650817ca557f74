/*
 * Pairs a board with its logged amount for one widget row.
 */
package board.widget

import com.evrivia.domain.models.Board

data class BoardWidgetData(
    val board: Board,
    val logAmount: Float
)
