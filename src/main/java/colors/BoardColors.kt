package colors

/**
 * Colours of boards, as ARGB ints.
 */
object BoardColors {
    /** The colour a board gets when none was chosen. */
    val defaultColor: Int = 0xFF3377FF.toInt()
}
