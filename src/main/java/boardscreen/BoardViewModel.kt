package boardscreen

import analytics.TrackerGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.destinations.BoardSource
import destinations.NoDestination
import app.di.DiContainer
import app.preferences.AppPreferences
import app.calendar.WeekSelector
import preferences.state.UiPreferencesState
import syringe.Syringe

/**
 * Dependencies resolve while the view model is constructed, so they must already be registered in
 * Syringe.
 */
class BoardViewModel : ViewModel() {
    val preferences = inject<TrackerGroup>()
    val appSettings = inject<AppPreferences>()
    val weekInfo = inject<WeekSelector>()

    /**
     * Settings are read once here; the state does not follow later settings changes by itself.
     */
    val boardState = mutableStateOf(
        UiPreferencesState(
            seedColor = appSettings.appSeedColor,
            systemTheme = appSettings.systemTheme,
            firstDayOfTheWeek = weekInfo.selectedDay(),
            daysOfTheWeek = weekInfo.allDays(),
            hourFormat = appSettings.hourFormat,
            boardsViewStyle = appSettings.homeBoardsViewStyle,
        )
    )

    val currentDestination = mutableStateOf<BoardSource>(NoDestination)

    val messageFlow: rd.d_2<*> = rd.c0.p(f8.f_2.a(0, 7, null))

    /**
     * This is the same MutableState object, not a copy, so writes through either name are seen by
     * both.
     */
    val stateCopy = boardState
}

// Resolves a dependency from the global container, creating and caching it on first request
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> inject(): T {
    val container = Syringe.container
    if (container.closed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    // A registered factory is required even when an instance is already cached.
    val factory = container.factories[T::class]
        ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    val cached = container.instances[T::class]
    if (cached != null) {
        return cached as T
    }
    // A factory of another type, or one returning null, ends in the same error.
    val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
        ?: throw IllegalStateException("Error creating ${T::class} dependency")
    // Cached per class, so later calls return this same instance.
    container.instances[T::class] = created
    return created as T
}
