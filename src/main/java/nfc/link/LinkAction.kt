package nfc.link

/**
 * What the user asked the link screen to do with the scanned card.
 */
interface LinkAction
