/*
 * Forwards the repository's card list to the view model, skipping any emission equal to the
 * previous one.
 */
package app.nfc

import kotlinx.coroutines.flow.distinctUntilChanged

class CardStateObserver(
    private val viewModel: NfcViewModel,
) {
    suspend fun observe() {
        viewModel.repository.cards.distinctUntilChanged()
            .collect { cards ->
                viewModel.onCardsChanged(cards)
            }
    }
}
