package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Sizes shared by screens; [widthFraction] is the share of the screen width that wide buttons and
 * texts take.
 */
data class Sizes(val widthFraction: Float)

object SizeDefaults {
    val defaultSizes = Sizes(widthFraction = 0.8f)

    val localSizes = staticCompositionLocalOf { defaultSizes }

    @Composable
    @ReadOnlyComposable
    fun current(): Sizes = localSizes.current
}
