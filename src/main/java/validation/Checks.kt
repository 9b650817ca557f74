/*
 * Argument checks that throw IllegalArgumentException when a condition does not hold.
 */
package validation

object Checks {
    fun requireArgument(message: String, condition: Boolean) {
        require(condition) { message }
    }

    fun requireNonNegative(value: Int): Int {
        require(value >= 0)
        return value
    }
}
