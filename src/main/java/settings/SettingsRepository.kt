package settings

import app.preferences.AppPreferences
import com.evrivia.core.models.SystemTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's app settings, and the ones the UI follows while it runs.
 */
interface SettingsRepository {
    /** The stored settings. */
    val settings: AppPreferences

    val systemTheme: StateFlow<SystemTheme>

    /** Seed colour of the app theme, as ARGB. */
    val themeColor: StateFlow<Int>
}
