package ui

/**
 * One-off UI effects that a view model asks the screen to show.
 */
sealed interface UiEvent {
    data class ShowMessage(val text: String) : UiEvent
}
