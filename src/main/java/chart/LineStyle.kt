package chart

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A chart drawn as one line through its points. */
data object LineStyle {
    val strokeWidth: Dp = 2.dp
}
