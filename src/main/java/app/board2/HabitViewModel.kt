/*
 * Keeps the state of one board screen and turns each HabitAction into state writes, analytics
 * events, navigation targets or background coroutines. handleEvent is the entry point: simple
 * cases write _uiState or dialogState directly, while building monthly logs, upserting or removing
 * a log and deleting the board go to helpers that receive the view model itself and read its parts
 * through the internal aliases. A refresh runs at construction and on each emission of the boards
 * flow, looking the board up again and rebuilding the monthly logs under buildLock. dialogState
 * holds the pending navigation, which DismissSignal resets to NoNavigation.
 */
package app.board2

import analytics.TrackerGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit.repo.HabitRepository as BoardLogReader
import app.habit.repo.HabitRepository as BoardLogStore
import app.habit.repo.HabitRepository as BoardRepository
import app.calendar.ReminderService
import app.calendar.WeekSelector
import app.destinations.BoardAnalyticsRoute
import app.destinations.HabitEditorRoute
import app.destinations.IdleState
import app.destinations.NavigateToAction
import app.destinations.NavigateBack
import app.destinations.BoardSource as NavigationAction
import app.destinations.IdleState as NoNavigation
import app.event.BackClickedEvent
import app.event.BoardAnalyticsClicked
import app.event.BoardLogged
import app.event.EditClicked
import app.event.PreciseLogClicked
import app.event.RequestToDeleteHabit
import app.event.SavePreciseLogEvent
import app.event.SubmitMoreGraphsSuggestion as SubmitMoreGraphsSuggestionEvent
import app.event.SuggestMoreGraphsClicked
import app.event.UpdateLog
import errors.ErrorLogger
import app.graphs.GraphFactory
import app.habit.BackSignal
import app.home.model.PreciseLog as BoardLogState
import habit.BoardViewGraphs
import app.habit.ClearLoading
import app.habit.CloseDeleteDialog
import app.habit.DeleteHabit
import habit.DeleteHabitLog
import habit.DismissSignal
import app.habit.EditHabit
import habit.HabitAction
import habit.HabitViewState
import app.habit.NoOpEvent
import app.habit.NoOpEventA
import app.habit.NoOpEventB
import app.habit.OpenBoardAnalytics
import app.habit.OpenPreciseLog
import habit.RefreshSignal
import habit.SavePreciseHabitLog
import app.habit.ShowDeleteDialog
import app.habit.SuggestMoreGraphs
import habit.SuggestionSubmitted
import habit.UpdateHabitLog
import habit.stats.AuthModule
import habit.stats.BoardLogCreator
import habit.stats.BoardLogsSource
import habit.stats.DailyBarsBuilder
import habit.stats.HabitLogsDateFilterResult
import habit.stats.LogsDateFilter
import habit.stats.StatSummaryFormatter
import logging.AppLogger
import app.habit.PreciseLogState
import app.reminders.ReminderAlarmScheduler
import util.launchOnIo as launchOnDefault
import util.launchOnMain
import com.evrivia.domain.models.Board
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Several parameter names differ from their types, and three parameters share the HabitRepository
 * type under different import aliases; package helpers reach them through the internal aliases
 * below.
 */
class HabitViewModel(
    habitId: String,
    val boardsSource: BoardLogReader,
    val logsSource: BoardLogStore,
    val settingsSource: BoardRepository,
    val hourFormatProvider: ReminderService,
    val navigation: ReminderAlarmScheduler,
    val analytics: TrackerGroup,
    val boardNotifier: ErrorLogger,
    val boardList: WeekSelector,
    val logRepository: LogsDateFilter,
    val syncSource: AuthModule,
    val boardFilter: DailyBarsBuilder,
    val entryRepository: StatSummaryFormatter,
    val boardsHolder: BoardLogsSource,
    val boardPrefs: BoardLogCreator
) : ViewModel() {

    /**
     * Declared above currentBoard because findCurrentBoard reads it during construction, and
     * property initializers run top to bottom.
     */
    val boardId = habitId

    /**
     * Null at start; package helpers read and replace it through logsFilteredByMonth.
     */
    private var logsFilterResult: HabitLogsDateFilterResult? = null
    /**
     * Created once with the default time zone and locale and shared with package helpers.
     */
    internal val calendar = Calendar.getInstance()
    /**
     * Looked up during construction, so boardsHolder must already be usable when the view model is
     * created; null when no visible board has boardId, and reloadBoard looks it up again.
     */
    var currentBoard: Board? = findCurrentBoard()
    private val boardGraphs = BoardViewGraphs(syncSource.delegate.graph)

    val dialogState = mutableStateOf<NavigationAction>(NoNavigation)

    /**
     * The initial state has no board, so OpenBoardAnalytics only tracks its event and DeleteHabit
     * does nothing until a state carrying a board is set; monthTimestamp starts at the current
     * time.
     */
    private val _uiState = mutableStateOf(
        HabitViewState(
            board = null,
            daysOfWeek = boardList.weekDays,
            groupedLogs = emptyList(),
            normalizedLogs = emptyList(),
            hourFormat = hourFormatProvider.hourFormat2,
            monthTimestamp = System.currentTimeMillis(),
            showDeleteDialog = false,
            bottomSheetType = null,
            statsData = emptyList()
        )
    )
    /**
     * The same state object as _uiState, so a copy written here is the value readers see.
     */
    val uiState = _uiState
    /**
     * A Channel created without a capacity is a rendezvous channel: a send suspends until a
     * collector of logFlow takes the element, and receiveAsFlow hands each element to one
     * collector only.
     */
    private val _logChannel = Channel<Any>()
    val logFlow = _logChannel.receiveAsFlow()

    // One month build at a time: each build shares logsFilteredByMonth, and the last one queued
    // reads the month shown last.
    private val buildLock = kotlinx.coroutines.sync.Mutex()

    // The names under which the helper files of this package read the view model's parts.
    internal val installationChecker get() = syncSource
    val graphs get() = boardGraphs
    @JvmField val viewState = _uiState
    @JvmField val destination = dialogState
    @JvmField val preferences: ReminderService = hourFormatProvider
    internal val habitRepository get() = boardsSource
    internal val boardRepository get() = logsSource
    internal val statsRepository get() = settingsSource
    internal val logsDateFilter get() = logRepository
    internal val dailyBarsBuilder get() = boardFilter
    internal val statSummaryFormatter get() = entryRepository
    internal val boardLogCreator get() = boardPrefs
    internal val errorLogger get() = boardNotifier
    internal val errorReporter get() = boardNotifier
    /**
     * Reads boardList.selectedDay anew on each get rather than once at construction.
     */
    internal val firstDayOfWeekProvider = java.util.function.Supplier { boardList.selectedDay }
    /**
     * events and uiEffectChannel are two names for the one channel behind logFlow.
     */
    internal val events get() = _logChannel
    internal val uiEffectChannel get() = _logChannel
    internal var logsFilteredByMonth: HabitLogsDateFilterResult?
        get() = logsFilterResult
        set(value) { logsFilterResult = value }
    /**
     * Requires the ReminderService to be an app.preferences.AppPreferences; its hourFormat is read
     * for the initial state and again for each UpdateHabitLog sheet.
     */
    private val ReminderService.hourFormat2 get() = (this as app.preferences.AppPreferences).hourFormat
    private val BoardLogReader.boardsFlow get() = boardsChanges

    fun onSignal(event: HabitAction) = handleEvent(event)
    fun refreshState() = reloadBoard()
    /**
     * Each wrapper creates a new helper bound to this view model and runs it once, so no helper
     * instance is reused between calls.
     */
    private suspend fun BuildMonthlyLogs() = BuildMonthlyLogs(this).invoke()
    private suspend fun ResetUiState() = ResetUiState(this).invoke()
    private suspend fun RemoveHabitLog(log: com.evrivia.domain.models.BoardLog) = app.board2.DeleteHabitLog(this, log).invoke()
    private suspend fun DeleteHabitAction(board: Board) = deleteHabitAction(board, this)
    private suspend fun HideDeleteDialog() = hideDeleteDialog()
    private fun BuildLogStateLambda() = BuildLogStateLambda(this, null).invokeSuspend(Unit)
    private suspend fun UpsertHabitLog(
        logId: String?, habit: String, date: Long, nowHour: Int, nowMinute: Int, quantity: Float, comment: String?,
    ) = UpsertHabitLog(this, logId, habit, date, nowHour, nowMinute, quantity, comment).invoke()

    /** After the board is archived: the dialog closes and the view goes back. */
    /** Whether the "suggest more graphs" prompt is open. */
    val suggestionPrompt = mutableStateOf(false)
    private fun SuggestMoreGraphsLambda() { suggestionPrompt.value = true }

    /**
     * Hides the delete dialog and requests NavigateBack; the copy keeps every other field of the
     * current state.
     */
    fun finishDeletion() {
        _uiState.value = _uiState.value.copy(showDeleteDialog = false)
        dialogState.value = NavigateBack
    }

    /**
     * Runs after every property initializer above, so _uiState, buildLock and currentBoard exist
     * when RefreshSignal is handled; the boards flow is then collected in viewModelScope, so each
     * board change triggers another reload until the view model is cleared.
     */
    init {
        handleEvent(RefreshSignal)
        boardsSource.boardsFlow
            .onEach { reloadBoard() }
            .launchIn(viewModelScope)
    }

    private fun findCurrentBoard(): Board? {
        // Casts the visible boards to List<Board> and returns the first one with a matching id, or
        // null when the board is no longer among the visible ones.
        return (boardsHolder.loadLogs().visibleHabits as List<Board>).find { it.id == boardId }
    }

    private fun reloadBoard() {
        // currentBoard changes at once on the caller's thread; the monthly build follows later on
        // Dispatchers.IO.
        currentBoard = findCurrentBoard()
        viewModelScope.launch(Dispatchers.IO) {
            // withLock waits instead of skipping, so every refresh leads to its own build.
            buildLock.withLock { BuildMonthlyLogs() }
        }
    }

    /**
     * Returns at once: cases that touch repositories or helpers launch coroutines, so their
     * effects appear after this call has returned.
     */
    fun handleEvent(event: HabitAction) {
        when (event) {
            DismissSignal -> {
                dialogState.value = NoNavigation
            }

            BackSignal -> {
                // With a sheet open, Back only runs ResetUiState; it neither navigates nor tracks
                // BackClickedEvent.
                if (_uiState.value.bottomSheetType != null) {
                    launchOnMain {
                        ResetUiState()
                    }
                } else {
                    analytics.trackEvent(BackClickedEvent.INSTANCE)
                    dialogState.value = NavigateBack
                }
            }

            RefreshSignal -> {
                reloadBoard()
            }

            OpenBoardAnalytics -> {
                analytics.trackEvent(BoardAnalyticsClicked.instance)
                // Without a board in state, the click is still tracked but no route is set.
                val id = _uiState.value.board?.id
                if (id != null) {
                    val route = BoardAnalyticsRoute(boardID = id)
                    dialogState.value = NavigateToAction(route = route, finishCurrentScreen = false)
                }
            }

            EditHabit -> {
                analytics.trackEvent(EditClicked.instance)
                // This local shadows the boardId property and comes from the state's board; unlike
                // OpenBoardAnalytics, navigation happens even when it is null, giving
                // HabitEditorRoute a null id.
                val boardId = _uiState.value.board?.id
                val route = HabitEditorRoute(id = boardId)
                dialogState.value = NavigateToAction(route = route, finishCurrentScreen = false)
            }

            is DeleteHabitLog -> {
                // launchOnDefault is the import alias of util.launchOnIo.
                launchOnDefault { RemoveHabitLog(event.log) }
            }

            NoOpEventA, NoOpEventB -> {}

            SuggestMoreGraphs -> {
                analytics.trackEvent(SuggestMoreGraphsClicked.instance)
                launchOnMain {
                    SuggestMoreGraphsLambda()
                }
            }

            is SuggestionSubmitted -> {
                // The suggestion is trimmed for both the log line and analytics; when currentBoard
                // is null, the fixed fallback text is sent as the habit name.
                AppLogger.d("suggest more graphs: ${event.suggestion.trim()}", null)
                val message = event.suggestion.trim()
                val boardName = currentBoard?.name ?: "Something went wrong!"
                analytics.trackEvent(
                    SubmitMoreGraphsSuggestionEvent(
                        suggestion = message,
                        habitName = boardName
                    )
                )
            }

            OpenPreciseLog -> {
                analytics.trackEvent(PreciseLogClicked.instance)
                viewModelScope.launch(Dispatchers.Main) {
                    BuildLogStateLambda()
                }
            }

            is UpdateHabitLog -> {
                analytics.trackEvent(UpdateLog.instance)
                val log = event.log
                viewModelScope.launch(Dispatchers.Main) {
                    // The state is read once here, and only bottomSheetType is replaced in that
                    // copy.
                    val value = _uiState.value
                    // Hour and minute come from the log's timestamp, formatted with the patterns
                    // HH and mm in the default time zone and parsed back to Int, so a log at 14:05
                    // local time yields hour 14 and minute 5; name and unit fall back to empty
                    // text when currentBoard is null.
                    PreciseLogState(
                        habitLogId = log.id,
                        habitId = log.boardId,
                        name = currentBoard?.name ?: "",
                        date = log.timestamp,
                        hour = SimpleDateFormat(
                            "HH",
                            Locale.getDefault()
                        ).format(Calendar.getInstance().apply {
                            timeInMillis = log.timestamp
                        }.time).toInt(),
                        minute = SimpleDateFormat(
                            "mm",
                            Locale.getDefault()
                        ).format(Calendar.getInstance().apply {
                            timeInMillis = log.timestamp
                        }.time).toInt(),
                        quantity = log.quantity,
                        hourFormat = hourFormatProvider.hourFormat2,
                        comment = log.comment,
                        unit = currentBoard?.unit ?: ""
                    ).let { preciseState ->
                        _uiState.value = value.copy(
                            bottomSheetType = BoardLogState(preciseState)
                        )
                    }
                }
            }

            is SavePreciseHabitLog -> {
                analytics.trackEvent(SavePreciseLogEvent.INSTANCE)
                // The event's habitId is used as the log id; when it is null, BoardLogged is also
                // tracked, tagged with the precise-log sheet as its source.
                val logId = event.habitId
                if (logId == null) {
                    analytics.trackEvent(BoardLogged("BoardView PreciseLogSheet"))
                }
                val qty = event.quantity
                val comment = event.comment
                val boardLog = event.habit
                val date = event.date
                val nowHour = event.hour
                val nowMinute = event.minute
                launchOnDefault {
                    // The upsert runs through launchOnDefault, with hour and minute passed
                    // separately from date.
                    UpsertHabitLog(
                        logId = logId,
                        habit = boardLog,
                        date = date,
                        nowHour = nowHour,
                        nowMinute = nowMinute,
                        quantity = qty,
                        comment = comment
                    )
                }
            }

            ShowDeleteDialog -> {
                analytics.trackEvent(RequestToDeleteHabit.instance)
                // Setting the flag makes BoardScreenContent show DeleteHabitDialog until the flag
                // is cleared again, as finishDeletion does.
                _uiState.value = _uiState.value.copy(showDeleteDialog = true)
            }

            DeleteHabit -> {
                // With no board in state, confirming does nothing and showDeleteDialog stays true.
                val board = _uiState.value.board
                if (board != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        DeleteHabitAction(board)
                    }
                }
            }

            NoOpEvent -> {}

            is habit.SelectMonth -> {
                launchOnMain {
                    // A new UpdateTimestampState helper applies the chosen month's timestamp on
                    // the main dispatcher.
                    UpdateTimestampState(this@HabitViewModel, event.timestamp).invoke()
                }
            }

            ClearLoading -> {
                launchOnMain {
                    // This is the same reset that Back performs while a sheet is open; dismissing
                    // the bottom sheet sends this action.
                    ResetUiState()
                }
            }

            CloseDeleteDialog -> {
                launchOnMain {
                    HideDeleteDialog()
                }
            }
        }
    }
}
