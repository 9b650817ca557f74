/*
 * A connection state carrying the UI card linked in this app.
 */
package nfc.link

import app.event.UiNfcCard

data class CardLinkedInTheApp(val card: UiNfcCard) : ConnectionState
