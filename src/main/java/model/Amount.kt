package model

/** A positive amount entered for a board. */
data class Amount(val value: Float)
