package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A colour's label: its hex code, e.g. "#1B998B". */
fun colorLabel(color: Color): String = "#%06X".format(color.toArgb() and 0xFFFFFF)
