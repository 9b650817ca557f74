package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import com.evrivia.core.models.SystemTheme
import theme.isDarkTheme

/**
 * The app's Material theme: light or dark as [systemTheme] says, AMOLED with black surfaces, and
 * the accent colours taken from [seedColor].
 */
@Composable
fun HabitTrackerTheme(
    systemTheme: SystemTheme,
    seedColor: Color,
    content: @Composable () -> Unit,
) {
    val dark = isDarkTheme(systemTheme)
    val onSeed = if (seedColor.luminance() > 0.5f) Color.Black else Color.White
    val container = seedColor.copy(alpha = 0.3f).compositeOver(if (dark) Color.Black else Color.White)
    // The app's light and dark schemes, with the accent roles taken from the seed colour.
    val base = if (dark) ColorPalette.darkColors else ColorPalette.lightColors
    val colorScheme = base.copy(
        primary = seedColor,
        onPrimary = onSeed,
        primaryContainer = container,
        secondary = seedColor,
        onSecondary = onSeed,
    ).let {
        if (dark && systemTheme == SystemTheme.AMOLED) it.copy(background = Color.Black, surface = Color.Black) else it
    }
    MaterialTheme(colorScheme = colorScheme, typography = TextStyles.defaultTextStyle, content = content)
}
