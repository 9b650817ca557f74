package app.math

/** Maps [value] from [fromStart]..[fromEnd] onto [toStart]..[toEnd], clamped to the ends of the source range. */
fun mapRangeClamped(value: Long, fromStart: Float, fromEnd: Float, toStart: Float, toEnd: Float): Float {
    if (fromEnd == fromStart) {
        return toStart
    }
    val fraction = ((value - fromStart) / (fromEnd - fromStart)).coerceIn(0f, 1f)
    return toStart + (toEnd - toStart) * fraction
}
