package app.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * The colour as "#RRGGBB" in upper case; alpha is left out.
 */
fun Color.toHexString(): String = "#%06X".format(toArgb() and 0xFFFFFF)
