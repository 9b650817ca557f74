package boardstate

/**
 * The link form's states and submissions under the names its screen reads: the form is ready,
 * waits for a tag, stores the card, has stored it, meets a tag of another app or of another card,
 * or failed.
 */
typealias FormReady = nfc.link.BoardEditState
typealias FormLoading = nfc.link.LoadingState
typealias FormSaving = nfc.link.ConnectionState.Connecting
typealias FormSaved = nfc.link.ConnectionState.Connected
typealias FormUpdating = nfc.link.CardLinkedToAnotherApp
typealias FormDeleting = nfc.link.CardLinkedInTheApp
typealias FormError = nfc.link.Error

/** Link a new tag for the card with this name, board and amount. */
typealias SubmitItem = nfc.link.LinkCard

/** Save the edited card's name, board and amount without scanning. */
typealias SubmitEditedItem = nfc.link.Update
