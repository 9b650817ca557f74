package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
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
    val colorScheme = if (dark) {
        val background = if (systemTheme == SystemTheme.AMOLED) Color.Black else Color(0xFF121212)
        darkColorScheme(
            primary = seedColor,
            onPrimary = onSeed,
            primaryContainer = container,
            secondary = seedColor,
            onSecondary = onSeed,
            background = background,
            surface = background,
        )
    } else {
        lightColorScheme(
            primary = seedColor,
            onPrimary = onSeed,
            primaryContainer = container,
            secondary = seedColor,
            onSecondary = onSeed,
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
