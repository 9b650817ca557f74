package util

object BoardHelpers {

    /**
     * A whole quantity is written without decimals, so 2.0 gives "2" and 3.5 gives "3.5".
     */
    @JvmStatic
    fun formatQuantity(quantity: Float): String =
        if (quantity % 1f == 0f) quantity.toLong().toString() else quantity.toString()

    /**
     * An amount as typed, shown formatted: a whole number typed with a zero fraction ("2.0") is
     * shown as "2"; anything else, unfinished or not a number, is shown as typed.
     */
    @JvmStatic
    fun formatAmount(amount: String): String {
        val value = amount.toFloatOrNull() ?: return amount
        return if (value % 1f == 0f && amount.contains('.') && !amount.endsWith('.')) formatQuantity(value) else amount
    }
}
