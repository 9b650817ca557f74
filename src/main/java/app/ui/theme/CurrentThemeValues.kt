package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [SpacingDefaults.current]: the steps of the spacing the composition provides. */
object CurrentSpacing {
    val medium: Dp @Composable get() = spacing().medium
    val large: Dp @Composable get() = spacing().large
}

/** [ButtonDefaults.current]: the button size the composition provides. */
object CurrentButtonSize {
    val height: Dp @Composable get() = ButtonDefaults.currentButtonStyle(currentComposer).height.dp
}
