package app.nfc

import app.event.UiNfcCard

class NfcCardWriteJob(
    private val viewModel: NfcViewModel,
    private val card: UiNfcCard,
) {
    suspend fun run() {
        // The board is saved restored (not archived) first, then the card is saved enabled.
        viewModel.boardRepository.saveBoard(card.board.copy(archived = false))
        viewModel.repository.saveCard(card.toNfcCard().copy(isEnabled = true))
    }
}
