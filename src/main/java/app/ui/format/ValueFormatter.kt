package app.ui.format

import util.BoardHelpers

/** An amount as the boards show it: whole numbers without a fraction. */
object ValueFormatter {
    fun format(value: Float): String = BoardHelpers.formatQuantity(value)
}
