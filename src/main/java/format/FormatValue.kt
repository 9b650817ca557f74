package format

import util.BoardHelpers

/** A logged amount as text: whole amounts without decimals, so 2.0 gives "2" and 3.5 gives "3.5". */
fun formatValue(value: Float): String = BoardHelpers.formatQuantity(value)
