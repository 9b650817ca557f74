/*
 * Shows the home screen: a scaffold with the user's boards as a reorderable list or two-column
 * grid, a spinner while loading, or a hint when there are none. It also shows the precise-log
 * sheet and the update dialog when the state asks for them. Every user action goes to
 * BoardLogViewModel.onEvent as a HomeAction. The screen listens back on screenState, which it
 * forwards to navigation and resets to IdleState, and on effect, which drives snackbars and the
 * completion shimmer. Drags edit a local copy of the order, which reaches the view model as
 * ReorderBoards only when Done or back ends drag mode.
 */
package home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import app.board.actions.BoardLogViewModel
import app.board.actions.ReorderItemsJob
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.ui.platform.LocalHapticFeedback
import kotlinx.coroutines.CoroutineScope
import app.board.actions.TopBarContent
import app.compose.composableContent
import app.defaults.BoardsViewStyle
import app.destinations.IdleState
import app.di.homeViewModel
import app.habit.PreciseLogSheet
import app.home.model.BoardActionClicked
import app.home.model.HomeAction
import app.home.model.HomeState
import app.home.model.OnHabitClicked
import app.home.model.OnLogHabitClick
import app.home.model.OnLogHabitLongClicked
import app.home.model.PreciseLog
import app.home.model.ReorderBoards
import app.home.model.UndoBoardLog
import app.sync.MainNavigationHandler
import app.ui.board2.BoardCardContent
import app.ui.board2.completionShimmer
import app.ui.effects.UpdateDialog
import app.ui.palette.LocalBoardPalette
import app.ui.palette.boardTonalPalette
import board.UiBoard
import com.evrivia.core.models.BoardCardViewType
import com.evrivia.habittracker.R
import homestate.BoardActionsOpenedMarker
import homestate.BoardLogDone
import homestate.CloseBottomSheetMarker
import homestate.CloseDialogMarker
import homestate.DialogMarker
import homestate.LoadedEventMarker
import homestate.ReorderMarker
import homestate.RequestReview
import homestate.SettingsMarker
import homestate.ShowMessage
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyGridState
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The home screen: the user's boards, or a hint to create the first one. [requestAppReview] comes
 * from the home route.
 */
@Composable
fun HomeScreen(navigationHandler: MainNavigationHandler, requestAppReview: Boolean = false) {
    // The factory runs only when this store owner has no view model yet, so a later
    // requestAppReview value does not rebuild it.
    val viewModel: BoardLogViewModel = viewModel { homeViewModel(requestAppReview) }
    HomeScreen(viewModel, navigationHandler)
}

/**
 * The boards of [viewModel] in a list or a grid. A tap on a board's log button logs its default
 * amount and offers Undo; a long press opens the precise log.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(viewModel: BoardLogViewModel, navigationHandler: MainNavigationHandler) {
    val state = viewModel.uiState.value
    val onEvent: (HomeAction) -> Unit = viewModel::onEvent
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The board whose card plays the completion effect, if any.
    val completedBoardId = remember { mutableStateOf<String?>(null) }

    val screenState = viewModel.screenState.value
    // Restarts on each new screen state. A non-idle state is passed to the handler and then reset
    // to IdleState, so the same request is not handled twice.
    LaunchedEffect(screenState) {
        if (screenState != IdleState) {
            navigationHandler(screenState)
            viewModel.setScreenState(IdleState)
        }
    }
    LaunchedEffect(viewModel) {
        // Each snackbar runs in its own child coroutine, so a snackbar waiting for Undo does not
        // hold back later effects.
        viewModel.effect.collect { effect ->
            when (effect) {
                is ShowMessage -> launch { snackbarHostState.showSnackbar(context.getString(effect.messageRes)) }
                is BoardLogDone -> {
                    // The shimmer is set only when the state allows the completion effect; the
                    // card's shimmer callback clears completedBoardId afterwards.
                    if (viewModel.uiState.value.showBoardCompletionEffect) completedBoardId.value = effect.boardId
                    // If the logged board is not in viewModel.boards, the message uses an empty
                    // name.
                    val name = viewModel.boards.firstOrNull { it.id == effect.boardId }?.name.orEmpty()
                    launch {
                        val result = snackbarHostState.showSnackbar(
                            message = context.getString(R.string.home_board_logged, name),
                            actionLabel = context.getString(R.string.undo),
                            duration = SnackbarDuration.Long,
                        )
                        // Only the Undo action sends UndoBoardLog with the logged entry; a timeout
                        // or a swipe leaves the log in place.
                        if (result == SnackbarResult.ActionPerformed) onEvent(UndoBoardLog(effect.log))
                    }
                }
                // Review requests get no handling on this screen.
                RequestReview -> Unit
            }
        }
    }
    // Coming back to the screen reads the boards again (the first time this waits for the start load),
    // and the boards view style of the settings applies.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onEvent(LoadedEventMarker)
        onEvent(ReorderMarker)
    }
    // The order shown while dragging; it follows the state whenever that changes.
    val ordered = remember(state.uiBoards) { mutableStateOf(state.uiBoards) }
    // Back while reordering keeps the new order.
    BackHandler(enabled = state.inDragMode) { onEvent(ReorderBoards(ordered.value)) }

    // Boards read their tonal palette through LocalBoardPalette, chosen from the system's dark
    // setting and not from the app's theme choice.
    CompositionLocalProvider(LocalBoardPalette provides boardTonalPalette(isSystemInDarkTheme())) {
        Scaffold(
            topBar = { HomeTopBar(state, onEvent) { onEvent(ReorderBoards(ordered.value)) } },
            floatingActionButton = {
                FloatingActionButton(onClick = { onEvent(SettingsMarker) }) {
                    Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add_habit))
                }
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // The loading check comes first, so an empty list shows the spinner while loading
                // and the hint only afterwards.
                when {
                    state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    state.uiBoards.isEmpty() -> Text(
                        stringResource(R.string.home_no_boards),
                        modifier = Modifier.align(Alignment.Center),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    else -> BoardList(state, ordered, completedBoardId, onEvent)
                }
            }
        }
        // Only a PreciseLog sheet is drawn, and dismissing it sends CloseBottomSheetMarker; any
        // other sheet value draws nothing.
        when (val sheet = state.bottomSheet) {
            is PreciseLog -> PreciseLogSheet(sheet.state, onEvent, onDismiss = { onEvent(CloseBottomSheetMarker) })
            else -> Unit
        }
        if (state.isUpdateAvailable && state.shouldShowAppUpdatePopup) {
            // The first commit's update dialog: Update opens the store, Later or outside closes it.
            UpdateDialog({ onEvent(DialogMarker) }, { onEvent(CloseDialogMarker) }, currentComposer, 0)
        }
    }
}

/**
 * In drag mode the actions become a Done button that commits the local order through
 * onReorderDone. Otherwise the shared top-bar actions are shown, taking only the update flag and
 * onEvent from the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HomeTopBar(state: HomeState, onEvent: (HomeAction) -> Unit, onReorderDone: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.home_title)) },
        actions = {
            if (state.inDragMode) {
                TextButton(onClick = onReorderDone) { Text(stringResource(R.string.home_reorder_done)) }
            } else {
                // The update action (when an update is available) and the settings action.
                val actions = composableContent<RowScope>(TopBarContent(false, {}, {}, state.isUpdateAvailable, onEvent))
                actions()
            }
        },
    )
}

/**
 * The boards as a list or a two-column grid, as the boards view style says. While in drag mode the
 * boards can be dragged by their handles; the order is kept when drag mode ends.
 */
@Composable
private fun BoardList(
    state: HomeState,
    ordered: MutableState<List<UiBoard>>,
    completedBoardId: MutableState<String?>,
    onEvent: (HomeAction) -> Unit,
) {
    // Heights reported by each card through onHeightSet, keyed by board id and passed back as
    // daysCount. A card with no report yet gets 0, and the map is lost when BoardList leaves
    // composition.
    val heights = remember { mutableStateMapOf<String, Int>() }
    // Moves one entry in the local order by removing it first and then inserting it at the target
    // index. Example: [A, B, C] moved from 0 to 2 gives [B, C, A]. Only the grid uses this.
    val onMove: (Int, Int) -> Unit = { from, to ->
        ordered.value = ordered.value.toMutableList().apply { add(to, removeAt(from)) }
    }
    // One card renderer shared by list and grid. In drag mode cards hide their actions and are
    // marked reordering. daysOfWeek marks every seventh bar from index 0, so 10 bars give true at
    // 0 and 7. A long press sends BoardActionsOpenedMarker without the board's id.
    val card: @Composable (ReorderableCollectionItemScope, UiBoard) -> Unit = { scope, uiBoard ->
        val color = Color(uiBoard.colorValue)
        BoardCardContent(
            modifier = Modifier
                .fillMaxWidth()
                .completionShimmer(completedBoardId.value == uiBoard.id, color) { completedBoardId.value = null },
            uiBoard = uiBoard,
            daysOfWeek = uiBoard.bars.indices.map { it % 7 == 0 },
            daysCount = heights[uiBoard.id] ?: 0,
            // Only the expanded card has the drag handle, so drag mode shows it.
            boardCardViewType = if (state.inDragMode) BoardCardViewType.Expanded else state.defaultBoardCardViewType,
            selected = false,
            showActions = !state.inDragMode,
            subtitle = null,
            scope = scope,
            reordering = state.inDragMode,
            onLogClick = { onEvent(OnLogHabitClick(uiBoard.id)) },
            onLogLongClick = { onEvent(OnLogHabitLongClicked(uiBoard.id)) },
            onBoardClick = { onEvent(OnHabitClicked(uiBoard.id)) },
            onBoardLongClick = { onEvent(BoardActionsOpenedMarker) },
            onBoardActionClicked = { onEvent(BoardActionClicked(uiBoard.id, it)) },
            onHeightSet = { heights[uiBoard.id] = it.value.toInt() },
        )
    }
    val contentPadding = PaddingValues(16.dp)
    val spacing = Arrangement.spacedBy(12.dp)
    // Both containers draw ordered.value keyed by board id, so a dragged card keeps its identity
    // while it moves.
    when (state.boardsViewStyle) {
        BoardsViewStyle.LIST -> {
            val listState = rememberLazyListState()
            // The first commit's drag job moves the entry and gives haptic feedback.
            @Suppress("UNCHECKED_CAST")
            val onListMove = ReorderItemsJob(LocalHapticFeedback.current, ordered, null)
                as suspend CoroutineScope.(LazyListItemInfo, LazyListItemInfo) -> Unit
            // The list's reorder state is driven by that job, which holds the same ordered state
            // the cards are drawn from.
            val reorderState = rememberReorderableLazyListState(listState, onMove = onListMove)
            LazyColumn(state = listState, contentPadding = contentPadding, verticalArrangement = spacing) {
                // ReorderableItem is enabled only in drag mode, so cards cannot be dragged at
                // other times.
                items(ordered.value, key = { it.id }) { uiBoard ->
                    ReorderableItem(reorderState, key = uiBoard.id, enabled = state.inDragMode) { card(this, uiBoard) }
                }
            }
        }
        BoardsViewStyle.GRID -> {
            val gridState = rememberLazyGridState()
            // Grid moves call onMove with the item indexes, which match ordered.value because the
            // grid is filled from it in the same order.
            val reorderState = rememberReorderableLazyGridState(gridState) { from, to -> onMove(from.index, to.index) }
            // Two fixed columns, with the same 12 dp spacing between rows and columns and 16 dp
            // padding around the grid.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                state = gridState,
                contentPadding = contentPadding,
                verticalArrangement = spacing,
                horizontalArrangement = spacing,
            ) {
                items(ordered.value, key = { it.id }) { uiBoard ->
                    ReorderableItem(reorderState, key = uiBoard.id, enabled = state.inDragMode) { card(this, uiBoard) }
                }
            }
        }
    }
}
