/*
 * Holds the board settings screen's state and applies its events. When created, the view model
 * resolves a tracker, the app preferences and the week selector from the global container and
 * seeds boardState from them. onEvent writes each choice to its store, reports some choices to the
 * tracker, and replaces boardState with a copy holding the new value. Navigation is a two-step
 * handshake: NavigateBack sets currentDestination, and NavigationHandled puts it back to IdleState
 * so a later request counts as a change.
 */
package boardscreen

import analytics.TrackerGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.destinations.BoardSource
import app.destinations.IdleState
import app.destinations.NavigateBack
import app.preferences.SaveSystemThemeLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import preferences.state.BoardsViewStyleSelected
import preferences.state.FirstDayOfWeekSelected
import preferences.state.HourFormatSelected
import preferences.state.SeedColorSelected
import app.preferences.SaveIntPreferenceLambda
import app.event.SeedColorSelectedEvent
import preferences.state.SystemThemeSelected
import uitext.UiText
import app.di.DiContainer
import app.preferences.AppPreferences
import app.calendar.WeekSelector
import preferences.state.UiPreferencesState
import app.di.Syringe

class BoardViewModel : ViewModel() {
    /**
     * These three resolve during construction, so the container must be open and hold factories
     * for all of them before the view model is created, or construction throws.
     */
    val preferences = inject<TrackerGroup>()
    val appSettings = inject<AppPreferences>()
    val weekInfo = inject<WeekSelector>()

    /**
     * Read once at creation; later changes made to the settings elsewhere show up here only when
     * an event copies them in.
     */
    val boardState = mutableStateOf(
        UiPreferencesState(
            seedColor = appSettings.appSeedColor,
            systemTheme = appSettings.systemTheme,
            firstDayOfTheWeek = weekInfo.selectedDay,
            daysOfTheWeek = weekInfo.allDays,
            hourFormat = appSettings.hourFormat,
            boardsViewStyle = appSettings.boardsViewStyle,
        )
    )

    val currentDestination = mutableStateOf<BoardSource>(IdleState)

    val messageFlow: Flow<UiText> = MutableSharedFlow<UiText>().asSharedFlow()

    /**
     * Refers to the same MutableState object as boardState, not a snapshot, so a write through
     * either one is seen through both.
     */
    val stateCopy = boardState

    /**
     * Stores each appearance choice at once and shows it on the screen; the theme also reaches the
     * running app through the settings flow the activity follows.
     */
    fun onEvent(event: BoardUiEvent) {
        when (event) {
            is SystemThemeSelected -> {
                appSettings.systemTheme = event.theme
                viewModelScope.launch(block = SaveSystemThemeLambda(appSettings, event.theme))
                boardState.value = boardState.value.copy(systemTheme = event.theme)
            }
            is FirstDayOfWeekSelected -> {
                weekInfo.setSelectedDay(event.day)
                preferences.trackEvent(app.event.FirstDayOfWeekSelected(event.day.value, event.day.name))
                // Reads the day back from weekInfo instead of using event.day, so the state shows
                // whatever the selector actually kept.
                boardState.value = boardState.value.copy(firstDayOfTheWeek = weekInfo.selectedDay)
            }
            is HourFormatSelected -> {
                appSettings.hourFormat = event.format
                preferences.trackEvent(app.event.HourFormatSelected(event.format.name))
                boardState.value = boardState.value.copy(hourFormat = event.format)
            }
            is BoardsViewStyleSelected -> {
                appSettings.boardsViewStyle = event.style
                boardState.value = boardState.value.copy(boardsViewStyle = event.style)
            }
            is SeedColorSelected -> {
                appSettings.appSeedColor = event.color
                viewModelScope.launch(block = SaveIntPreferenceLambda(appSettings, event.color))
                // Unlike the other branches, the seed colour reaches boardState through a
                // coroutine in viewModelScope rather than a direct assignment here.
                viewModelScope.launch(block = SeedColorUpdater(this, event.color))
                preferences.trackEvent(SeedColorSelectedEvent(event.color))
            }
            BoardUiEvent.NavigateBack -> currentDestination.value = NavigateBack
            // Returning to IdleState lets a second back request change the value again and
            // retrigger the screen's navigation effect.
            NavigationHandled -> currentDestination.value = IdleState
        }
    }
}

// Resolves a dependency from the global container, creating and caching it on first request
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> inject(): T {
    val container = Syringe.container
    if (container.isClosed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    // The factory lookup comes first, so a type with no registered factory fails even if an
    // instance of it were cached.
    val factory = container.factories[T::class]
        ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    // A cached instance is returned as is, so each factory runs at most once and every later
    // inject of that type gets the same object.
    val cached = container.instances[T::class]
    if (cached != null) {
        return cached as T
    }
    // A factory that is not a one-argument function taking the container, or that returns null,
    // ends in the creation error.
    val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
        ?: throw IllegalStateException("Error creating ${T::class} dependency")
    container.instances[T::class] = created
    return created as T
}
