package app.nfc.models

/** What the user asks of the NFC playground. */
sealed interface UiEvent {
    data object Read : UiEvent

    data object Write : UiEvent

    data object Clear : UiEvent

    data object Reset : UiEvent
}
