/*
 * Suspending function object that emits its SystemTheme into AppPreferences.systemThemeFlow; the
 * CoroutineScope it receives is not used.
 */
package app.preferences

import com.evrivia.core.models.SystemTheme
import kotlinx.coroutines.CoroutineScope

class SaveSystemThemeLambda(
    private val settings: AppPreferences,
    private val theme: SystemTheme,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.systemThemeFlow.emit(theme)
    }
}
