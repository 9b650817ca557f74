package app.nfc

import app.event.UiNfcCard

class NfcCardWriteJob(
    private val viewModel: NfcViewModel,
    private val card: UiNfcCard,
) {
    suspend fun run() {
        // The board is saved disabled first, then the card is saved enabled.
        viewModel.boardRepository.saveBoard(card.board.copy(isEnabled = false))
        viewModel.repository.saveCard(card.toNfcCard().copy(isEnabled = true))
    }
}
