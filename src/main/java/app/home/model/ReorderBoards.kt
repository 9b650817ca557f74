/*
 * Home action carrying the boards in their new order after a reorder.
 */
package app.home.model

data class ReorderBoards(val uiBoards: List<UIBoard>) : HomeAction
