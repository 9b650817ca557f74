package scan

import analytics.TrackerGroup
import androidx.lifecycle.ViewModel
import com.evrivia.domain.models.NfcCard
import kotlinx.coroutines.flow.MutableStateFlow
import scanstate.ScanResult

/**
 * A view model whose scanner events ActionHandler (kind 7) handles: a scanned card is looked up in
 * [cards], and a card waiting in [pendingNfcCardToWrite] is stored once its tag is written.
 */
abstract class NfcViewModel : ViewModel() {
    abstract val analytics: TrackerGroup
    abstract val cards: Any
    val uiState = MutableStateFlow(ScanUiState())
    var pendingNfcCardToWrite: ScannedCard? = null
}

data class ScanUiState(val result: ScanResult? = null)

/** A card as the scan screen edits it: [amount] is logged on each tap. */
data class ScannedCard(val id: String, val name: String, val boardId: String, val amount: Float) {
    fun toNfcCard(): NfcCard = NfcCard(id, name, boardId, amount, true)
}
