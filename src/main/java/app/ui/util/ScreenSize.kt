package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the window is at least 840 dp wide, the expanded width class. */
@Composable
fun isExpandedScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 840
