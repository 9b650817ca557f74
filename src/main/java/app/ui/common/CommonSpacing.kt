package app.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/**
 * A plain Float with no unit attached, so each caller decides what it measures.
 */
val defaultSpacing = 12f

// Clips the content to corners rounded by 3 percent.
fun Modifier.paddingSmall(): Modifier {
    return clip(RoundedCornerShape(3))
}

// Clips the content to corners rounded by 12 percent.
fun Modifier.paddingMedium(): Modifier {
    return clip(RoundedCornerShape(12))
}
