package tracking

/**
 * How a board's logs are measured: a plain check, a count, or an amount of time, distance or weight.
 */
enum class TrackingType {
    CHECK,
    COUNT,
    DURATION,
    DISTANCE,
    WEIGHT,
}
