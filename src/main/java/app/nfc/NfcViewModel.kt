package app.nfc

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.CardRepository
import app.event.UiNfcCard
import kotlinx.coroutines.launch

/**
 * The NFC cards list: every linked card, and the one a scanned tag picked out ([BoardUiState.selection]).
 */
class NfcViewModel(val repository: CardRepository) : ViewModel() {
    val mutableUiState: MutableState<BoardUiState> = mutableStateOf(BoardUiState())
    val uiState: State<BoardUiState> = mutableUiState

    init {
        viewModelScope.launch { CardStateObserver(this@NfcViewModel).observe() }
    }

    suspend fun onCardsChanged(cards: List<UiNfcCard>) = BoardListUpdateJob(this, ArrayList(cards)).run()
}

/** The listed cards ([boards]) and which of them a scanned tag picked out. */
data class BoardUiState(
    val boards: List<UiNfcCard> = emptyList(),
    val selection: BoardSelection = BoardSelection.Idle,
)

sealed interface BoardSelection {
    /** Waiting for a tag. */
    data object Idle : BoardSelection

    /** The scanned tag is no listed card. */
    data object None : BoardSelection

    data class Selected(val board: UiNfcCard) : BoardSelection
}
