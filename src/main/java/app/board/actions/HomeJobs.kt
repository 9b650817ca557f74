package app.board.actions

import app.defaults.DateRange
import app.defaults.ValueBar
import app.destinations.HabitEditorRoute
import app.destinations.NavigateToAction
import app.habit.PreciseLogState
import androidx.compose.runtime.MutableState
import app.home.model.HomeState
import app.home.model.PreciseLog
import app.home.model.ReorderBoards
import board.UiBoard
import calendar.daysSinceWeekStart
import calendar.setEndOfDay
import calendar.setStartOfDay
import calendar.toCalendarDay
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.habittracker.R
import destinations.BoardEditDestination
import habit.stats.DailyBarsBuilder
import homestate.BoardLogDone
import homestate.ShowMessage
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.BoardHelpers
import util.update

/** The home view model, as the board jobs call it. */
typealias HomeViewModel = BoardLogViewModel

internal suspend fun loadBoardsOnStart(viewModel: BoardLogViewModel) = reloadBoardsJob(viewModel)

internal suspend fun onBoardsChanged(viewModel: BoardLogViewModel) = reloadBoardsJob(viewModel)

/**
 * Reads the active boards and their logs and shows them: each board with its daily bars and
 * progress, the week's days from the first day of the week, and the chosen boards view style.
 */
internal suspend fun reloadBoardsJob(viewModel: BoardLogViewModel) {
    @Suppress("UNCHECKED_CAST")
    val boards = viewModel.statsCalculator.loadLogs().visibleHabits as List<Board>
    val uiBoards = boards.map { viewModel.uiBoardOf(it) }
    val daysOfWeek = viewModel.weekSettings.weekDays
    val boardsViewStyle = viewModel.appPreferences.boardsViewStyle
    withContext(Dispatchers.Main) {
        viewModel.boards = boards
        viewModel.uiStateHolder.update {
            it.copy(
                isLoading = false,
                uiBoards = uiBoards,
                daysOfWeek = daysOfWeek,
                boardsViewStyle = boardsViewStyle,
            )
        }
    }
}

/**
 * The board as the home screen shows it. The bars cover the same weeks as saveBoard's: from the
 * start of the week 20 weeks back (70 while reviewing) up to the end of today.
 */
internal fun BoardLogViewModel.uiBoardOf(board: Board): UiBoard {
    val logs = boardLogRepository.getBoardLogs(board.id)
    val weeks = if (isReviewing) 70 else 20
    val now = System.currentTimeMillis()
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = now
    val days = calendar.daysSinceWeekStart(weekSettings.selectedDay.toCalendarDay()) + weeks * 7 + 1
    calendar.add(Calendar.DAY_OF_YEAR, -days + 1)
    calendar.setStartOfDay()
    val start = calendar.timeInMillis
    calendar.timeInMillis = now
    calendar.setEndOfDay()
    val filtered = logsDateFilter.filterByInterval(DateRange(start, calendar.timeInMillis), ArrayList(logs))
    val bars = DailyBarsBuilder.buildDailyBars(board.createdDate, filtered.logs, filtered.timeInterval)
    val todaysLogAmount = (bars.lastOrNull() as? ValueBar)?.value ?: 0f
    val progress = progressCalculator.calculate(logs)
    return UiBoard(
        id = board.id,
        name = board.name,
        description = board.description,
        unit = board.unit,
        colorValue = board.color,
        normalizedLogs = UiBoard.normalize(bars),
        todaysLogAmount = todaysLogAmount,
        logQuantityText = if (logs.isEmpty()) null else BoardHelpers.formatQuantity(progress),
        bars = bars,
        progress = progress,
    )
}

internal suspend fun updateUiBoardsJob(viewModel: BoardLogViewModel, uiBoards: List<UiBoard>) =
    SetBoardsState(viewModel, uiBoards)

/** The home state, as the board jobs name it. */
internal val HomeViewModel.state: MutableState<HomeState>
    get() = uiStateHolder

internal suspend fun showErrorMessageJob(viewModel: BoardLogViewModel, messageRes: Int) {
    viewModel.effectChannel.send(ShowMessage(messageRes))
}

/**
 * Asks for a review once by opening the rating screen: the request is recorded, so
 * maybeRequestReview asks no more.
 */
internal suspend fun requestReviewJob(viewModel: BoardLogViewModel) {
    viewModel.appPreferences.didRequestAppReviewDuringOnboarding = true
    SendDefaultJob(viewModel, null).invokeSuspend(Unit)
}

internal suspend fun closeBottomSheetJob(viewModel: BoardLogViewModel) {
    viewModel.uiStateHolder.update { it.copy(bottomSheet = null) }
}

internal suspend fun openPreciseLogSheetJob(viewModel: BoardLogViewModel, state: PreciseLogState) {
    viewModel.uiStateHolder.update { it.copy(bottomSheet = PreciseLog(state)) }
}

internal suspend fun hideAppUpdateDialogJob(viewModel: BoardLogViewModel) {
    viewModel.uiStateHolder.update { it.copy(shouldShowAppUpdatePopup = false) }
}

/** The update banner opens the store page. */
internal suspend fun topBarJob(viewModel: BoardLogViewModel) {
    viewModel.setScreenState(BoardEditDestination)
}

/** Back in drag mode keeps the order shown. */
internal suspend fun applyDragModeJob(viewModel: BoardLogViewModel) {
    viewModel.onEvent(ReorderBoards(viewModel.uiStateHolder.value.uiBoards))
}

/** The screen is shown again: the boards view style may have changed in the settings. */
internal suspend fun reorderBoardsJob(viewModel: BoardLogViewModel) {
    val boardsViewStyle = viewModel.appPreferences.boardsViewStyle
    viewModel.uiStateHolder.update { it.copy(boardsViewStyle = boardsViewStyle) }
}

internal suspend fun startDragModeJob(viewModel: BoardLogViewModel) {
    viewModel.uiStateHolder.update { it.copy(inDragMode = true) }
}

internal suspend fun boardOrderJob(viewModel: BoardLogViewModel) = startDragModeJob(viewModel)

internal suspend fun reorderUiBoardsJob(viewModel: BoardLogViewModel, uiBoards: List<UiBoard>) {
    viewModel.uiStateHolder.update { it.copy(uiBoards = uiBoards, inDragMode = false) }
}

internal suspend fun persistBoardsAction(viewModel: BoardLogViewModel, boards: List<Board>) =
    PersistBoardsAction(viewModel, ArrayList(boards))

/** Opens the board's editor. */
internal suspend fun boardEditJob(viewModel: BoardLogViewModel, board: Board) {
    viewModel.setScreenState(
        NavigateToAction(
            HabitEditorRoute(board.id, board.name, board.description, board.unit, board.minLogQuantity, board.color),
            false,
        ),
    )
}

/** Cancels the board's reminders, archives it and takes it off the list; a failed save is reported. */
internal suspend fun archiveBoardJob(board: Board, viewModel: BoardLogViewModel, boardId: String) =
    ArchiveBoardAction(board, viewModel, boardId)

/** The quick log of a tap: stores [log] and remembers it for Undo. */
internal suspend fun preciseLogJob(viewModel: BoardLogViewModel, log: BoardLog, uiBoard: UiBoard, board: Board) {
    viewModel.lastBoardLog = log
    UpsertBoardLogAction(viewModel, log, uiBoard, board)
}

/** Removes the quick log [log] again and shows the board without it. */
internal suspend fun undoBoardLogJob(viewModel: BoardLogViewModel, log: BoardLog) {
    viewModel.boardLogRepository.deleteBoardLog(log).exceptionOrNull()?.let {
        viewModel.showError("Error.FailedToUndoLog", it, R.string.error_log_habit)
        return
    }
    if (viewModel.lastBoardLog?.id == log.id) viewModel.lastBoardLog = null
    viewModel.uiStateHolder.value.uiBoards.firstOrNull { it.id == log.boardId }?.let { viewModel.saveBoard(it) }
}

internal fun HomeViewModel.onError(errorType: String, exception: Throwable, messageRes: Int) =
    showError(errorType, exception, messageRes)

internal fun HomeViewModel.refreshBoards() = loadBoardsNow()

/** After a quick log: the card's completion effect and Undo, then perhaps the review request. */
internal suspend fun HomeViewModel.onBoardLogged(boardItem: UiBoard) {
    lastBoardLog?.let { effectChannel.send(BoardLogDone(boardItem.id, it)) }
    maybeRequestReview()
}
