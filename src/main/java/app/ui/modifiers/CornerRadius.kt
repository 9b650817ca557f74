package app.ui.modifiers

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radius of the app's cards and setting sections. */
val defaultCornerRadius: Dp = 12.dp
