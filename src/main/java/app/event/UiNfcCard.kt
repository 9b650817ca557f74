/*
 * UI model of an NFC card tied to a board, convertible to the domain NfcCard.
 */
package app.event

import com.evrivia.domain.models.Board
import com.evrivia.domain.models.NfcCard

data class UiNfcCard(
    val id: String,
    val name: String,
    val board: Board,
    val logQuantity: Float,
    val isEnabled: Boolean,
    val createdDate: Long
) {

    /**
     * Stamps createdDate with the current epoch millis, so two otherwise identical cards built at
     * different moments are unequal.
     */
    constructor(
        id: String,
        name: String,
        board: Board,
        logQuantity: Float,
        isEnabled: Boolean
    ) : this(
        id = id,
        name = name,
        board = board,
        logQuantity = logQuantity,
        isEnabled = isEnabled,
        createdDate = System.currentTimeMillis()
    )

    /**
     * Keeps only the board's id.
     */
    fun toNfcCard(): NfcCard =
        NfcCard(id, name, board.id, logQuantity, isEnabled, createdDate)
}
