package theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.SpacingDefaults

/** Sizes shared by the board screens; [spacing] is the gap between neighbouring items. */
class Dimensions(val spacing: Dp) {
    companion object {
        val LocalDimensions = staticCompositionLocalOf { Dimensions(spacing = SpacingDefaults.defaultSpacing.small.dp) }

        /** The dimensions the composition provides. */
        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun current(composer: Composer): Dimensions = composer.consume(LocalDimensions)
    }
}
