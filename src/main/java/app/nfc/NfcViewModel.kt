package app.nfc

import analytics.TrackerGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.CardRepository
import app.destinations.BoardSource
import app.destinations.IdleState
import app.destinations.LinkNfcCardRoute
import app.destinations.NavigateBack
import app.destinations.NavigateToAction
import app.domain.repository.BoardSource as BoardStore
import app.event.AddCardClickedEvent
import app.event.CardClickedEvent
import app.event.DeleteCardEvent
import app.event.IdentifyCardEvent
import app.event.UiNfcCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nfc.NfcMode
import nfc.NfcResult
import nfc.NfcService
import nfc.ReadSuccessful

/**
 * The NFC cards list: every linked card, and the one a scanned tag picked out ([BoardUiState.selection]).
 */
class NfcViewModel(
    val repository: CardRepository,
    val boardRepository: BoardStore,
    private val nfcService: NfcService,
    private val analytics: TrackerGroup,
) : ViewModel() {
    val mutableUiState: MutableState<BoardUiState> = mutableStateOf(BoardUiState())
    val uiState: State<BoardUiState> = mutableUiState

    /** The navigation the screen is to carry out. */
    val sharedState: MutableState<BoardSource> = mutableStateOf(IdleState)

    init {
        viewModelScope.launch { CardStateObserver(this@NfcViewModel).observe() }
        // A tag read for "identify" picks its card out of the list.
        viewModelScope.launch {
            nfcService.results.collect { result ->
                if (result is NfcResult.TagRead) CardUriMatchJob(this@NfcViewModel).emit(ReadSuccessful(result.content))
            }
        }
    }

    suspend fun onCardsChanged(cards: List<UiNfcCard>) = BoardListUpdateJob(this, ArrayList(cards)).run()

    fun event(event: NfcCardsUiEvent) {
        when (event) {
            NfcCardsUiEvent.AddCard -> {
                analytics.track(AddCardClickedEvent.INSTANCE)
                sharedState.value = NavigateToAction(LinkNfcCardRoute(null), false)
            }
            is NfcCardsUiEvent.OpenCard -> {
                analytics.track(CardClickedEvent.INSTANCE)
                sharedState.value = NavigateToAction(LinkNfcCardRoute(event.card.id), false)
            }
            is NfcCardsUiEvent.SetEnabled -> viewModelScope.launch(Dispatchers.IO) {
                if (event.enabled) {
                    NfcCardWriteJob(this@NfcViewModel, event.card).run()
                } else {
                    repository.saveCard(event.card.toNfcCard().copy(isEnabled = false))
                }
            }
            NfcCardsUiEvent.Identify -> {
                analytics.track(IdentifyCardEvent.INSTANCE)
                mutableUiState.value = mutableUiState.value.copy(selection = BoardSelection.Idle)
                nfcService.mode = NfcMode.Read
            }
            is NfcCardsUiEvent.Delete -> {
                analytics.track(DeleteCardEvent.INSTANCE)
                viewModelScope.launch(Dispatchers.IO) { repository.deleteCard(event.card.toNfcCard()) }
            }
            NfcCardsUiEvent.Back -> {
                nfcService.mode = null
                sharedState.value = NavigateBack
            }
            NfcCardsUiEvent.NavigationHandled -> sharedState.value = IdleState
        }
    }
}

/** What the user asks of the cards list. */
sealed interface NfcCardsUiEvent {
    data object AddCard : NfcCardsUiEvent

    data class OpenCard(val card: UiNfcCard) : NfcCardsUiEvent

    data class SetEnabled(val card: UiNfcCard, val enabled: Boolean) : NfcCardsUiEvent

    /** Read the next tag and show which card it is. */
    data object Identify : NfcCardsUiEvent

    data class Delete(val card: UiNfcCard) : NfcCardsUiEvent

    data object Back : NfcCardsUiEvent

    data object NavigationHandled : NfcCardsUiEvent
}

/** The cards list's view model under the name its route reads. */
typealias NfcScreenModel = NfcViewModel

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
