package app.ui.screen

import analytics.TrackerGroup
import androidx.lifecycle.viewModelScope
import app.R
import app.callbacks.UiEvent
import app.di.Syringe
import app.event.EvmeVikSaveClicked
import app.evmevik.BoardCreation
import app.evmevik.Save
import app.habit.repo.HabitRepository
import app.navigation.NavigationState
import uitext.StringResource
import app.util.toHexString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog

/**
 * Handles what the board creator screen reports.
 */
fun ScreenViewModel.onUiEvent(event: UiEvent) {
    when (event) {
        UiEvent.Back -> navigationState.value = NavigationState.Back
        UiEvent.NavigationHandled -> navigationState.value = NavigationState.Idle
        is UiEvent.SelectColor -> uiState.value = uiState.value.copy(selectedColor = event.color)
        // The screen puts the unit's symbol into its unit field; the save carries it.
        is UiEvent.SelectUnit -> Unit
        is Save -> saveBoard(event)
    }
}

/**
 * Checks [save] against the creation rules, stores the new board through the repository and
 * leaves the screen: to the home screen when the creator was opened with openHomeOnSave
 * ([ScreenViewModel.enabled]), otherwise back where it came from. A broken rule or a failed write
 * leaves the screen open with a message.
 */
private fun ScreenViewModel.saveBoard(save: Save) {
    val error = BoardCreation.validate(save)
    if (error != null) {
        viewModelScope.launch { messageChannel.send(StringResource(error)) }
        return
    }
    Syringe.get<TrackerGroup>().trackEvent(
        EvmeVikSaveClicked(
            boardName = save.name,
            description = save.description,
            unit = save.unit,
            defaultLogAmount = save.defaultLogAmount,
            colorHex = save.color.toHexString(),
            customColor = save.isCustomColor,
        ),
    )
    val repository = Syringe.get<HabitRepository>()
    viewModelScope.launch {
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                val board = BoardCreation.toBoard(save, calendarService.now(), repository.getActiveBoards())
                repository.saveBoard(board)
            }
        }
        saved.onSuccess {
            navigationState.value = if (enabled) NavigationState.Home else NavigationState.Back
        }.onFailure { failure ->
            AppLog.logger.e("Failed to save the new board", failure)
            messageChannel.send(StringResource(R.string.error_save_habit))
        }
    }
}
