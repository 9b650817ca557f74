package app.data

import app.domain.repository.CardSource
import app.event.UiNfcCard
import kotlinx.coroutines.flow.Flow
import scan.ScannedCard

/** NFC cards linked to boards, as the link, cards and scan screens read and change them. */
interface CardRepository : CardSource {
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun getCardById(cardId: String): UiNfcCard?

    /** Every linked card, again on each change. */
    val cards: Flow<List<UiNfcCard>>

    fun findCard(cardId: String): ScannedCard? =
        getCardById(cardId)?.let { ScannedCard(it.id, it.name, it.board.id, it.logQuantity) }
}
