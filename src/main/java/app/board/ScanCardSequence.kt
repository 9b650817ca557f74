/*
 * Runs the steps after a card scan. State goes to Connecting, the edited card (if any) is deleted
 * and the scanned card is saved, state goes to Connected, and after 1500 ms ResetLambda runs. The
 * state writes and the reset run on Dispatchers.Main, while the repository calls run on the
 * caller's dispatcher.
 */
package app.board

import com.evrivia.domain.models.NfcCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import nfc.link.ConnectionState

class ScanCardSequence(
    private val viewModel: BoardViewModel,
    private val card: NfcCard,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            viewModel.state.value = viewModel.state.value.copy(
                connectionState = ConnectionState.Connecting,
            )
        }

        // Replace the card being edited with the scanned one
        val existingCard = viewModel.state.value.editingCard
        // With no card being edited, only the save happens.
        if (existingCard != null) {
            viewModel.cardRepository.deleteCard(existingCard.toNfcCard())
        }
        viewModel.cardRepository.saveCard(card)

        withContext(Dispatchers.Main) {
            viewModel.state.value = viewModel.state.value.copy(
                connectionState = ConnectionState.Connected,
            )
        }

        // Connected stays visible for 1500 ms before the reset.
        delay(1500)

        // delay is cancellable, so if the calling coroutine is cancelled during the wait, this
        // reset does not run.
        withContext(Dispatchers.Main) {
            ResetLambda(viewModel, null).invokeSuspend(Unit)
        }
    }
}
