package app.ui.background

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A soft glow of the theme's primary colour behind the onboarding content.
 */
@Composable
fun OnboardingBackground(modifier: Modifier) {
    val glow = MaterialTheme.colorScheme.primary.copy(alpha = 0.25f)
    Canvas(modifier) {
        drawRect(Brush.radialGradient(listOf(glow, Color.Transparent), radius = size.maxDimension / 1.5f))
    }
}
