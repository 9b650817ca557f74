package nfc.link

/**
 * What the user asked the link screen to do with the scanned card.
 */
interface LinkAction

/** Leave the link screen. */
data object Back : LinkAction

/** Stop waiting for a tag, or keep the tag as it is after a conflict: the form is editable again. */
data object CancelLink : LinkAction
