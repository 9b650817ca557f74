package app.board

import app.habit.repo.BoardLogReader
import app.destinations.NavigateBack
import app.event.AddCardClickedEvent
import app.event.DismissCardLinkedDialogEvent
import app.event.UiNfcCard
import androidx.lifecycle.viewModelScope
import com.evrivia.domain.models.Board
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nfc.NfcMode
import nfc.NfcResult
import nfc.link.Back
import nfc.link.CancelLink
import nfc.link.CardLinkedInTheApp
import nfc.link.CardLinkedToAnotherApp
import nfc.link.ConnectionState
import nfc.link.Error
import nfc.link.LinkAnyway
import nfc.link.LinkCard
import nfc.link.LinkComplete
import nfc.link.LinkNfcCardState
import nfc.link.LoadingState
import nfc.link.RestoreBoard
import nfc.link.Update
import java.util.UUID
import kotlin.coroutines.Continuation

/** What a tag carries for a card: tapping a tag with this URI logs the card. */
const val CARD_URI_PREFIX = "habitsss://log?card="

fun cardUri(cardId: String): String = CARD_URI_PREFIX + cardId

/** The card id in a card URI; a value without the prefix is taken as the id itself. */
fun cardIdOf(uri: String): String = uri.substringAfter(CARD_URI_PREFIX, uri)

/** The link form's card and state under the names its screen reads. */
val LinkNfcCardState.item: UiNfcCard? get() = editingCard
val LinkNfcCardState.status: ConnectionState get() = connectionState
val UiNfcCard.amount: Float get() = logQuantity

/** Every board, active ones first: an archived board can be picked and restored. */
fun BoardLogReader.getBoards(): List<Board> = getActiveBoards() + getArchivedBoards()

/** The screen's navigation effect: carries out the pending navigation, then reports LinkComplete. */
typealias NavigationEffect = ActionLambda

/** Reads the boards again into the form (launched by [RefreshLambda] on each change of the data). */
class LoadBoardsTask(private val viewModel: BoardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val boards = viewModel.boardRepository.getBoards()
        withContext(Dispatchers.Main) {
            viewModel.state.value = viewModel.state.value.copy(boards = boards)
        }
    }
}

/**
 * The link screen's events. Linking asks the NFC service to read the next tag and write the new
 * card's URI when the tag holds none; [LinkResultHandler] takes the outcome.
 */
fun BoardViewModel.uiEvent(event: Any?) {
    when (event) {
        is LinkCard -> {
            preferences.track(AddCardClickedEvent.INSTANCE)
            currentCard = UiNfcCard(UUID.randomUUID().toString(), event.name, event.board, event.logQuantity, true)
            scanner.mode = NfcMode.ReadAndWrite(cardUri(currentCard!!.id))
            viewModelScope.launch(Dispatchers.Main) { ResetLoadingState(this@uiEvent)() }
        }
        is Update -> {
            val card = state.value.editingCard ?: return
            val updated = card.copy(name = event.name, board = event.board, logQuantity = event.logQuantity)
            viewModelScope.launch(Dispatchers.IO) {
                cardRepository.saveCard(updated.toNfcCard())
                withContext(Dispatchers.Main) { sendEffect(NavigateBack) }
            }
        }
        is LinkAnyway -> {
            val card = currentCard ?: return
            if (cardRepository.getCardById(event.cardId) != null) {
                // The tag already carries a card of this app: that card takes this form's board.
                currentCard = card.copy(id = event.cardId)
                viewModelScope.launch(Dispatchers.IO) { ScanCardSequence(this@uiEvent, currentCard!!.toNfcCard())() }
            } else {
                // Another app's data: the tag is written over with this card's URI.
                scanner.mode = NfcMode.Write(cardUri(card.id))
                viewModelScope.launch(Dispatchers.Main) { ResetLoadingStateAlt(this@uiEvent)() }
            }
        }
        is RestoreBoard -> viewModelScope.launch(Dispatchers.IO) { SaveBoard(this@uiEvent, event.board)() }
        LinkComplete -> ResetAllLambda(this, null).invokeSuspend(Unit)
        Back -> {
            scanner.mode = null
            sendEffect(NavigateBack)
        }
        CancelLink -> {
            if (state.value.connectionState is CardLinkedInTheApp) preferences.track(DismissCardLinkedDialogEvent.INSTANCE)
            scanner.mode = null
            viewModelScope.launch(Dispatchers.Main) { ResetState(this@uiEvent)() }
        }
    }
}

/**
 * What came of the tag the link screen asked for: the card is stored once its tag holds its URI;
 * a tag that holds another card's URI is reported as linked in this app or in another one.
 */
class LinkResultHandler(private val viewModel: BoardViewModel) : FlowCollector<NfcResult> {
    override suspend fun emit(value: NfcResult) {
        val card = viewModel.currentCard ?: return
        // Results of other screens' requests (the debugger, the cards list) are not the form's.
        if (viewModel.state.value.connectionState != LoadingState) return
        val next: ConnectionState = when (value) {
            is NfcResult.TagLinked, NfcResult.TagWritten -> return ScanCardSequence(viewModel, card.toNfcCard())()
            is NfcResult.TagConflict -> {
                val cardId = cardIdOf(value.uri)
                viewModel.cardRepository.getCardById(cardId)?.let { CardLinkedInTheApp(it) }
                    ?: CardLinkedToAnotherApp(cardId)
            }
            is NfcResult.TagError -> Error(value.message)
            is NfcResult.LinkFailed -> Error(value.message)
            else -> return
        }
        withContext(Dispatchers.Main) {
            viewModel.state.value = viewModel.state.value.copy(connectionState = next)
        }
    }
}
