/*
 * Holds the archived boards screen's state and carries out the screen's actions off the main
 * thread. The state starts from the repository's archived boards, with an empty selection and no
 * dialog. It is exposed read-only as uiState and replaced by the action classes that uiEvent hands
 * this view model to. Navigation requests go through sharedState, which stays set until
 * ActionHandled resets it. Snackbar texts go through a buffered channel that the screen reads as
 * screenEvents.
 */
package app.board.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boards.state.ActionHandled
import app.boards.state.ArchivedBoardsState
import app.boards.state.BoardsAction
import app.boards.state.CloseArchivedBoards
import app.boards.state.CloseDeleteDialog
import app.boards.state.DeleteBoards
import app.boards.state.OpenDeleteDialog
import app.boards.state.ToggleBoard
import app.boards.state.UnArchiveBoards
import app.destinations.BoardSource
import app.destinations.IdleState
import app.destinations.NavigateBack
import app.habit.repo.HabitRepository
import app.ui.text.StringResourceText
import errors.ErrorLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import reminders.ReminderScheduler

/**
 * The archived boards screen: the archived boards, the boards selected among them, and the
 * unarchive and delete actions on the selection.
 */
class BoardListViewModel(
    val boardRepository: HabitRepository,
    val reminderScheduler: ReminderScheduler,
    val analyticsTracker: ErrorLogger,
) : ViewModel() {
    /**
     * The repository is read synchronously here, during construction; later reads go through
     * refreshBoards.
     */
    val _uiState: MutableState<ArchivedBoardsState> =
        mutableStateOf(ArchivedBoardsState(boardRepository.getArchivedBoards(), emptySet(), false))
    val uiState: State<ArchivedBoardsState> = _uiState

    /** A navigation request the screen has not acted on yet. */
    val sharedState: MutableState<BoardSource> = mutableStateOf(IdleState)

    /**
     * BUFFERED lets a send go through without waiting while the screen is not collecting.
     * receiveAsFlow hands each message to only one collector.
     */
    val _effects = Channel<StringResourceText>(Channel.BUFFERED)

    /** Messages for the snackbar. */
    val screenEvents: Flow<StringResourceText> = _effects.receiveAsFlow()

    /**
     * Orders ToggleBoard handling, because each toggle reads the selection and then writes a new
     * one. Without the lock, two toggles on IO threads could read the same old set, and one change
     * would be lost.
     */
    private val selectionMutex = Mutex()

    init {
        // Each change of the stored boards is logged with the archived boards' names.
        @Suppress("UNCHECKED_CAST")
        boardRepository.boardsChanges.onEach(RefreshCoroutine(this, null) as suspend (Long) -> Unit).launchIn(viewModelScope)
    }

    companion object {
        @JvmStatic
        fun logBoardNames(viewModel: BoardListViewModel) {
            AppLogger.d("Archived boards: ${viewModel.uiState.value.boards.map { it.name }}")
        }
    }

    /**
     * Every action runs in a new coroutine on Dispatchers.IO, so the call returns at once. Actions
     * of different kinds can therefore run at the same time; only toggles are ordered, by the
     * mutex.
     */
    fun uiEvent(action: BoardsAction) {
        viewModelScope.launch(Dispatchers.IO) {
            when (action) {
                is ToggleBoard -> selectionMutex.withLock {
                    // For example, with {A} selected, a ToggleBoard for B with isSelected true
                    // gives {A, B}, and one for A with isSelected false gives {}. Adding a board
                    // already there, or removing one that is not there, leaves the set unchanged.
                    val selected = uiState.value.selectedBoards
                    UpdateSelectionAction(
                        this@BoardListViewModel,
                        if (action.isSelected) selected + action.habit else selected - action.habit,
                    ).run()
                }
                is UnArchiveBoards -> UnarchiveBoardsAction(this@BoardListViewModel, action.boards).run()
                is DeleteBoards -> DeleteBoardsAction(this@BoardListViewModel, action.boards).run()
                OpenDeleteDialog -> ShowLoadingAction(this@BoardListViewModel).run()
                CloseDeleteDialog -> LoadingResetAction(this@BoardListViewModel).run()
                // The value stays NavigateBack until the screen sends ActionHandled or calls
                // navigationHandled.
                CloseArchivedBoards -> sharedState.value = NavigateBack
                ActionHandled -> navigationHandled()
            }
        }
    }

    /** Clears the navigation request once the screen has acted on it. */
    fun navigationHandled() {
        sharedState.value = IdleState
    }

    fun showMessage(message: StringResourceText) {
        // Launched on viewModelScope so that callers do not need to suspend.
        viewModelScope.launch { SendReminderAction(this@BoardListViewModel, message).run() }
    }

    /** Reads the archived boards again from the store. */
    suspend fun refreshBoards() {
        UpdateBoardsAction(this, boardRepository.getArchivedBoards()).run()
    }
}
