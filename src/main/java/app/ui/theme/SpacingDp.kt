package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's [Spacing] steps as Dp. */
class SpacingDp(spacing: Spacing) {
    val verySmall: Dp = spacing.verySmall.dp
    val small: Dp = spacing.small.dp
    val medium: Dp = spacing.medium.dp
    val large: Dp = spacing.large.dp
    val veryLarge: Dp = spacing.veryLarge.dp
}

/** The spacing the composition provides. */
@Composable
fun spacing(): SpacingDp = SpacingDp(SpacingDefaults.currentSpacing(currentComposer))
