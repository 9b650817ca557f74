package nfc.link

/**
 * Where linking a card to a board stands, as the link screen shows it.
 */
interface ConnectionState
