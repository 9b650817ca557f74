/*
 * A connection state holding the id of a card linked elsewhere.
 */
package nfc.link

data class CardLinkedToAnotherApp(val cardId: String) : ConnectionState
