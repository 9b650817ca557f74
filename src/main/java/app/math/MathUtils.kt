package app.math

object MathUtils {
    /** [value]'s place between [fromLow] and [fromHigh], carried over to [toLow]..[toHigh]. */
    fun mapRange(value: Float, fromLow: Float, fromHigh: Float, toLow: Float, toHigh: Float): Float =
        toLow + (value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow)
}
