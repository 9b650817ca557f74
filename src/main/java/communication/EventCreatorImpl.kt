/*
 * An EventCreator built from device info, a timer, user preferences and the language and theme
 * settings; it declares no members of its own.
 */
package communication

import preferences.UserPreferences
import settings.LanguageSettings
import settings.ThemeSettings
import timer.AppTimer

class EventCreatorImpl(
    private val deviceInfo: DeviceInfoProvider,
    private val timer: AppTimer,
    private val userPreferences: UserPreferences,
    private val languageSettings: LanguageSettings,
    private val themeSettings: ThemeSettings,
) : EventCreator
