package app.vector

/**
 * Fails unless these nanoseconds (0 until one second) and [seconds] (from 0001-01-01T00:00:00Z
 * to 9999-12-31T23:59:59Z) make a valid timestamp.
 */
internal infix fun Int.checkRange(seconds: Long) {
    require(this in 0..999_999_999) { "Timestamp nanoseconds out of range: $this" }
    require(seconds in -62_135_596_800L..253_402_300_799L) { "Timestamp seconds out of range: $seconds" }
}
