package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme values screens read: spacing steps and sizes, as the composition provides them. */
object AppTheme {
    val spacing: SpacingDp
        @Composable get() = app.ui.theme.spacing()

    val sizes: AppSizes
        @Composable get() = AppSizes(ButtonDefaults.currentButtonStyle(currentComposer).height.dp)
}

/** Sizes in Dp: [buttonHeight] is the height of the app's main buttons. */
class AppSizes(val buttonHeight: Dp)
