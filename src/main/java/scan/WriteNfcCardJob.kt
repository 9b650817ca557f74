package scan

import app.data.CardRepository
import com.evrivia.domain.models.NfcCard
import kotlinx.coroutines.CoroutineScope

/** Stores a card whose tag was just written. */
class WriteNfcCardJob(private val viewModel: NfcViewModel, private val card: NfcCard) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.cards as CardRepository).saveCard(card)
    }
}
