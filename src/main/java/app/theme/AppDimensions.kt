package app.theme

import androidx.compose.runtime.Composable
import app.ui.theme.SpacingDefaults
import androidx.compose.runtime.currentComposer

/** Sizes of the settings screens, in dp. */
class AppDimensions(val screenPadding: Float, val sectionSpacing: Float)

/** The dimensions that follow the theme's spacing. */
@Composable
fun appDimensions(): AppDimensions {
    val spacing = SpacingDefaults.currentSpacing(currentComposer)
    return AppDimensions(screenPadding = spacing.medium, sectionSpacing = spacing.large)
}
