package nfc.link

/**
 * Where linking a card to a board stands, as the link screen shows it.
 */
interface ConnectionState {
    /** The form is open for editing. */
    data object Editing : ConnectionState

    /** A tag is awaited (the request is with the NFC service). */
    data object WaitingForCard : ConnectionState

    /** The tag holds the card's URI; the card is being stored. */
    data object Connecting : ConnectionState

    /** The card is stored: tapping the tag now logs its board. */
    data object Connected : ConnectionState

    typealias CardLinkedInTheApp = nfc.link.CardLinkedInTheApp

    typealias CardLinkedToAnotherApp = nfc.link.CardLinkedToAnotherApp
}

/** The names the link screen's jobs give these states. */
typealias BoardEditState = ConnectionState.Editing
typealias LoadingState = ConnectionState.WaitingForCard

/** The screen has carried out the pending navigation. */
data object LinkComplete : LinkAction
