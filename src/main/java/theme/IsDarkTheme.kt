package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import com.evrivia.core.models.SystemTheme

/** Whether [systemTheme] draws the app dark; SYSTEM follows the device setting. */
@Composable
fun isDarkTheme(systemTheme: SystemTheme): Boolean = when (systemTheme) {
    SystemTheme.LIGHT -> false
    SystemTheme.DARK, SystemTheme.AMOLED -> true
    SystemTheme.SYSTEM -> isSystemInDarkTheme()
}
