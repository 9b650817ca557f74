/*
 * Looks up cards by id in UI form; saving returns nothing, deleting returns Result.
 */
package app.domain.repository

import app.event.UiNfcCard
import com.evrivia.domain.models.NfcCard

/** NFC cards linked to boards. */
interface CardSource {
    fun getCardById(id: String): UiNfcCard?

    fun saveCard(card: NfcCard)

    fun deleteCard(card: NfcCard): Result<Unit>
}
