package app.board.actions

import analytics.PayloadBase
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import analytics.TrackerGroup
import app.calendar.WeekSelector
import app.config3.RemoteConfigProvider
import app.defaults.DateRange
import app.event.AllBoardsResult
import habit.stats.BoardLogsSource
import habit.stats.LogsDateFilter
import java.time.DayOfWeek
import logging.AppLogger
import stats.ProgressCalculator
import app.habit.PreciseLogState
import app.home.model.ReorderBoards
import board.UiBoard
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.habittracker.R
import habit.stats.DailyBarsBuilder
import homestate.BoardLogDone
import homestate.ShowMessage
import util.update
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import app.habit.repo.HabitRepository
import preferences.RemindersFeatureIntro

/** The home view model, as the board jobs call it. */
typealias HomeViewModel = BoardLogViewModel

internal suspend fun loadBoardsOnStart(viewModel: BoardLogViewModel): Unit {
    viewModel.preferences.launchCount++
    reloadBoardsJob(viewModel)
}

/** A change of the stored boards is handled as the screen's LoadedEvent. */
internal suspend fun onBoardsChanged(viewModel: BoardLogViewModel) {
    ForwardLongJob(viewModel, null).invoke(0L, null)
}

internal suspend fun reloadBoardsJob(viewModel: BoardLogViewModel) = LoadBoardsAction(viewModel)

// The names the load job uses for the view model's services.
internal val HomeViewModel.boardsProvider: BoardLogsSource get() = statsCalculator
internal fun BoardLogsSource.getBoards(): AllBoardsResult = loadLogs()
internal val HomeViewModel.showExtendedHistory: Boolean get() = isReviewing
internal val HomeViewModel.calendarSettings: WeekSelector get() = weekSettings
internal fun WeekSelector.getFirstDayOfWeek(): DayOfWeek = selectedDay
internal fun LogsDateFilter.filter(range: DateRange, logs: List<BoardLog>) = filterByInterval(range, ArrayList(logs))
internal fun DailyBarsBuilder.build(createdDate: Long, logs: ArrayList<BoardLog>, range: DateRange) =
    DailyBarsBuilder.buildDailyBars(createdDate, logs, range)
internal val HomeViewModel.preciseGoalCalculator: ProgressCalculator get() = progressCalculator
internal val HomeViewModel.analytics: TrackerGroup get() = analyticsTracker
internal fun TrackerGroup.logEvent(event: PayloadBase) = trackEvent(event)
internal val HomeViewModel.flags: RemoteConfigProvider get() = remoteConfigProvider

/** How long the first load of the boards took, written to the log once. */
class BoardsLoadTrace {
    private val start = System.currentTimeMillis()

    fun stop() = AppLogger.d("Boards loaded in ${System.currentTimeMillis() - start} ms", null)
}

/** The haptic feedback of [type] (a HapticFeedbackType value), as the drag job calls it. */
fun performHapticFeedback(feedback: HapticFeedback, type: Int) = feedback.performHapticFeedback(HapticFeedbackType(type))

internal suspend fun updateUiBoardsJob(viewModel: BoardLogViewModel, uiBoards: List<UiBoard>) =
    SetBoardsState(viewModel, uiBoards)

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
    SetItemJob(viewModel, state, null).invokeSuspend(Unit)
}

internal suspend fun hideAppUpdateDialogJob(viewModel: BoardLogViewModel) {
    viewModel.uiStateHolder.update { it.copy(shouldShowAppUpdatePopup = false) }
}

/** The update banner opens the store page. */
internal suspend fun topBarJob(viewModel: BoardLogViewModel) {
    SendFlagJob(viewModel, null).invokeSuspend(Unit)
}

/** Back in drag mode keeps the order shown. */
internal suspend fun applyDragModeJob(viewModel: BoardLogViewModel) {
    viewModel.onEvent(ReorderBoards(viewModel.uiStateHolder.value.uiBoards))
}

/** The screen is shown again: the boards view style may have changed in the settings. */
internal suspend fun reorderBoardsJob(viewModel: BoardLogViewModel) {
    CollectStateJob(viewModel, null).invokeSuspend(Unit)
}

// The names the state jobs use for the view model's members.
internal val HomeViewModel.launchCount: State<Int> get() = mutableIntStateOf(preferences.launchCount)
internal val HomeViewModel.preferencesHolder: RemindersFeatureIntro get() = remindersFeatureIntro
internal fun HomeViewModel.onCompletion() = loadBoardsNow()
internal val HomeViewModel.sessionManager: HabitRepository get() = habitRepository
internal suspend fun HabitRepository.loadSession() = loadUserData()
internal suspend fun HabitRepository.refreshSession() = sync()

internal suspend fun startDragModeJob(viewModel: BoardLogViewModel) {
    viewModel.uiStateHolder.update { it.copy(inDragMode = true) }
}

internal suspend fun boardOrderJob(viewModel: BoardLogViewModel) = startDragModeJob(viewModel)

internal suspend fun reorderUiBoardsJob(viewModel: BoardLogViewModel, uiBoards: List<UiBoard>) {
    SetListJob(viewModel, ArrayList(uiBoards), null).invokeSuspend(Unit)
    resetUiFlagsJob(viewModel)
}

internal suspend fun persistBoardsAction(viewModel: BoardLogViewModel, boards: List<Board>) =
    PersistBoardsAction(viewModel, ArrayList(boards))

/** Opens the board's editor. */
internal suspend fun boardEditJob(viewModel: BoardLogViewModel, board: Board) {
    SendBoardIdJob(viewModel, board, null).invokeSuspend(Unit)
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
