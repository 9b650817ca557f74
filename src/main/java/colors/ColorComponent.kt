package colors

/** The 8-bit channel of an ARGB color that starts at bit [shift] (24 alpha, 16 red, 8 green, 0 blue). */
fun colorComponent(color: Int, shift: Int): Int = (color shr shift) and 0xff
