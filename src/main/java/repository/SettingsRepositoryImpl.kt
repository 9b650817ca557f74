package repository

import app.di.Syringe
import app.preferences.AppPreferences
import com.evrivia.core.models.SystemTheme
import kotlinx.coroutines.flow.StateFlow
import settings.SettingsRepository

/**
 * Reads the settings from the app's preferences, resolved on first use.
 */
class SettingsRepositoryImpl : SettingsRepository {
    override val settings: AppPreferences by lazy { Syringe.get<AppPreferences>() }

    override val systemTheme: StateFlow<SystemTheme>
        get() = settings.systemThemeStateFlow

    override val themeColor: StateFlow<Int>
        get() = settings.appSeedColorStateFlow
}
