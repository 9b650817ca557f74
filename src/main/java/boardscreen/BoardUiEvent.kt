package boardscreen

/**
 * What the appearance settings screen asks its view model to do.
 */
interface BoardUiEvent {
    data object NavigateBack : BoardUiEvent
}
