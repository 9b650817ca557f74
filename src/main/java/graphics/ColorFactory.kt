package graphics

import androidx.compose.ui.graphics.Color

/** Colours built from their components, as objects for Java callers that keep them in lists. */
object ColorFactory {
    @JvmStatic
    @JvmName("fromRgba")
    fun fromRgba(red: Int, green: Int, blue: Int, alpha: Int): Color? = Color(red, green, blue, alpha)
}
