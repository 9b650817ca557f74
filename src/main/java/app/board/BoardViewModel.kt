/*
 * Keeps a LinkNfcCardState (edited card, board list, connection state) and a BoardSource effect in
 * Compose state. Construction first pulls three dependencies from Syringe's container. It then
 * starts viewModelScope work: the optional card lookup, a board load on IO, RefreshLambda on each
 * boardsChanges emission, and LinkResultHandler for every scanner result. The helper classes in
 * this package write state.value through copy, so each write keeps the fields it does not name.
 */
package app.board

import analytics.TrackerGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit.repo.BoardLogReader
import app.data.CardRepository
import app.destinations.BoardSource
import app.destinations.IdleState as NoSource
import app.di.DiContainer
import app.event.UiNfcCard
import app.di.Syringe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nfc.NfcService
import nfc.link.BoardEditState
import nfc.link.LinkNfcCardState

class BoardViewModel(
    cardId: String?,
    val scanner: NfcService,
) : ViewModel() {

    var currentCard: UiNfcCard? = null

    val boardRepository: BoardLogReader
    val cardRepository: CardRepository
    val preferences: TrackerGroup

    init {
        // Each dependency is taken from the DI container, created by its factory and cached on first use
        val boardContainer = Syringe.container
        // A closed container fails here, before any factory or cached instance is read.
        if (boardContainer.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${BoardLogReader::class}")
        }
        // The factory must be registered even when an instance is already cached, because this
        // lookup runs first.
        val boardFactory = boardContainer.factories[BoardLogReader::class]
            ?: throw IllegalStateException("${BoardLogReader::class} could not be found in DiContainer, make sure you injected it")
        // A cached instance wins. Otherwise the factory is called; a factory of another shape
        // fails the safe cast and, like one returning null, ends in the same exception. The new
        // instance is stored so later lookups reuse it.
        val boardInstance = boardContainer.instances[BoardLogReader::class]
            ?: ((boardFactory as? (DiContainer) -> Any?)?.invoke(boardContainer)
                ?: throw IllegalStateException("Error creating ${BoardLogReader::class} dependency"))
                .also { boardContainer.instances[BoardLogReader::class] = it }
        // The cast throws ClassCastException if the stored object is not a BoardLogReader; the two
        // blocks below follow the same steps for their own types.
        boardRepository = boardInstance as BoardLogReader

        val cardContainer = Syringe.container
        if (cardContainer.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${CardRepository::class}")
        }
        val cardFactory = cardContainer.factories[CardRepository::class]
            ?: throw IllegalStateException("${CardRepository::class} could not be found in DiContainer, make sure you injected it")
        val cardInstance = cardContainer.instances[CardRepository::class]
            ?: ((cardFactory as? (DiContainer) -> Any?)?.invoke(cardContainer)
                ?: throw IllegalStateException("Error creating ${CardRepository::class} dependency"))
                .also { cardContainer.instances[CardRepository::class] = it }
        cardRepository = cardInstance as CardRepository

        val trackerContainer = Syringe.container
        if (trackerContainer.isClosed) {
            throw IllegalStateException("Syringe is closed, trying to get ${TrackerGroup::class}")
        }
        val trackerFactory = trackerContainer.factories[TrackerGroup::class]
            ?: throw IllegalStateException("${TrackerGroup::class} could not be found in DiContainer, make sure you injected it")
        val trackerInstance = trackerContainer.instances[TrackerGroup::class]
            ?: ((trackerFactory as? (DiContainer) -> Any?)?.invoke(trackerContainer)
                ?: throw IllegalStateException("Error creating ${TrackerGroup::class} dependency"))
                .also { trackerContainer.instances[TrackerGroup::class] = it }
        preferences = trackerInstance as TrackerGroup
    }

    /**
     * Starts at IdleState, imported here as NoSource; sendEffect replaces the value, so only the
     * latest effect is held.
     */
    val effects = mutableStateOf<BoardSource>(value = NoSource)
    val eventFlow = MutableSharedFlow<Unit>().asSharedFlow()

    val state = mutableStateOf(
        value = LinkNfcCardState(
            editingCard = null,
            boards = emptyList(),
            connectionState = BoardEditState
        )
    )

    /**
     * This is the same MutableState object as state, not a copy, so writes through either are seen
     * by both.
     */
    val publicState: MutableState<LinkNfcCardState> = state

    /**
     * Kotlin runs init blocks and property initializers in source order, so this block must stay
     * below state, which it writes.
     */
    init {
        // Load the card being edited, if one was given
        if (cardId != null) {
            // This lookup runs synchronously on the constructing thread; a missing card leaves
            // editingCard null.
            val card = cardRepository.getCardById(cardId = cardId)
            if (card != null) {
                // Main.immediate runs the write at once when the constructor is already on the
                // main thread, instead of posting it.
                viewModelScope.launch(Dispatchers.Main.immediate) {
                    state.value = state.value.copy(
                        editingCard = card
                    )
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            val boards = boardRepository.getBoards()
            // copy reads state.value on main at write time, so an editingCard set earlier is kept.
            withContext(Dispatchers.Main) {
                state.value = state.value.copy(
                    boards = boards
                )
            }
        }

        // RefreshLambda runs for every change of the stored data until viewModelScope is cancelled.
        boardRepository.boardsChanges
            .onEach(RefreshLambda(this@BoardViewModel, null) as suspend (Long) -> Unit)
            .launchIn(viewModelScope)

        // Collection runs on IO until viewModelScope is cancelled, handing each scanner result to
        // LinkResultHandler.
        viewModelScope.launch(Dispatchers.IO) {
            scanner.results.collect(
                LinkResultHandler(viewModel = this@BoardViewModel),
            )
        }
    }

    fun sendEffect(effect: BoardSource) {
        effects.value = effect
    }
}
