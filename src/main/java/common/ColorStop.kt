package common

/**
 * One named value, such as an event parameter; value may be null.
 */
data class ColorStop(val key: String, val value: Any?)
