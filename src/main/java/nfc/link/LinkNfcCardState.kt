/*
 * Screen state: the card being edited or null, boards and connection.
 */
package nfc.link

import app.event.UiNfcCard
import com.evrivia.domain.models.Board

data class LinkNfcCardState(
    val editingCard: UiNfcCard?,
    val boards: List<Board>,
    val connectionState: ConnectionState,
)
