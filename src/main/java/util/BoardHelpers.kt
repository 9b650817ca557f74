package util

object BoardHelpers {

    /**
     * A whole quantity is written without decimals, so 2.0 gives "2" and 3.5 gives "3.5".
     */
    @JvmStatic
    fun formatQuantity(quantity: Float): String =
        if (quantity % 1f == 0f) quantity.toLong().toString() else quantity.toString()
}
