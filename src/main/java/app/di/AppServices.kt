package app.di

import android.content.Context
import app.calendar.ReminderService
import app.context.AppContext
import app.preferences.AppPreferences
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import startup.StartupInitializer
import syrodor.HabitPrefs

/**
 * Registers the services that screens, receivers and workers resolve besides the Application's
 * own list: the stored preferences and the start-up work.
 *
 * @param buildNumber the installed build, the default for the last build an update prompt was
 * shown for
 */
fun MutableMap<KClass<*>, (DiContainer) -> Any>.registerAppServices(buildNumber: Long) {
    this[HabitPrefs::class] = { HabitPrefs(it.get<Context>()) }
    this[AppPreferences::class] = {
        AppPreferences(AppContext(SupervisorJob() + Dispatchers.IO), it.get(), buildNumber)
    }
    // AppPreferences is the settings service other services receive.
    this[ReminderService::class] = { it.get<AppPreferences>() }
    this[StartupInitializer::class] = { StartupInitializer(emptyList()) }
}
