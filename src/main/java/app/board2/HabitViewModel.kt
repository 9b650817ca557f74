package app.board2

import analytics.TrackerGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boards.BoardLogReader
import app.boards.BoardLogStore
import app.boards.BoardRepository
import app.calendar.ReminderService
import app.calendar.WeekSelector
import app.destinations.BoardAnalyticsRoute
import app.destinations.HabitEditorRoute
import app.destinations.IdleState
import app.destinations.NavigateToAction
import app.destinations.NavigationAction
import app.destinations.NoNavigation
import app.event.BackClickedEvent
import app.event.BoardAnalyticsClicked
import app.event.BoardLogged
import app.event.EditClicked
import app.event.PreciseLogClicked
import app.event.RequestToDeleteHabit
import app.event.SavePreciseLogEvent
import app.event.SubmitMoreGraphsSuggestionEvent
import app.event.SuggestMoreGraphsClicked
import app.event.UpdateLog
import app.fontscale.ErrorLogger
import app.graphs.GraphFactory
import app.habit.BackSignal
import app.habit.BoardLogState
import habit.BoardViewGraphs
import app.habit.ClearLoading
import app.habit.CloseDeleteDialog
import app.habit.DeleteHabit
import app.habit.DeleteHabitLog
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
import app.logging.AppLogger
import app.habit.PreciseLogState
import app.reminders.ReminderAlarmScheduler
import app.util.launchOnDefault
import app.util.launchOnMain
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

    val boardId = habitId

    private var logsFilterResult: HabitLogsDateFilterResult? = null
    private val calendar = Calendar.getInstance()
    /**
     * Must stay below the boardId declaration, because property initializers run in source order
     * and an earlier call would search with a still-null boardId and match no board.
     */
    private var currentBoard: Board? = findCurrentBoard()
    private val boardGraphs = BoardViewGraphs(GraphFactory(22))

    val dialogState = mutableStateOf<NavigationAction<*>>(NoNavigation)

    private val _uiState = mutableStateOf(
        HabitViewState(
            board = null,
            daysOfWeek = boardList.weekDays(),
            logs = emptyList(),
            graphData = emptyList(),
            hourFormat = hourFormatProvider.hourFormat2,
            currentTimeMillis = System.currentTimeMillis(),
            showDeleteDialog = false,
            bottomSheetType = null,
            stats = emptyList()
        )
    )
    val uiState = _uiState
    private val _logChannel = Channel<Any>()
    val logFlow = _logChannel.receiveAsFlow()

    /**
     * Sits after every property so handleEvent and reloadBoard see them initialized. The board
     * loads once right away, then again on each boardsFlow emission.
     */
    init {
        handleEvent(RefreshSignal)
        boardsSource.boardsFlow
            .onEach { reloadBoard() }
            .launchIn(viewModelScope)
    }

    private fun findCurrentBoard(): Board? {
        return boardsHolder.loadLogs().boards.find { it.id == boardId }
    }

    /**
     * currentBoard is replaced before the IO coroutine starts, so the launched work reads the
     * board found in this call.
     */
    private fun reloadBoard() {
        currentBoard = findCurrentBoard()
        viewModelScope.launch(Dispatchers.IO) {
            BuildMonthlyLogs()
        }
    }

    fun handleEvent(event: HabitAction) {
        when (event) {
            DismissSignal -> {
                dialogState.value = NoNavigation
            }

            BackSignal -> {
                // While a bottom sheet is open, back only resets the UI state. It neither tracks
                // BackClickedEvent nor changes dialogState.
                if (_uiState.value.bottomSheetType != null) {
                    launchOnMain {
                        ResetUiState()
                    }
                } else {
                    analytics.trackEvent(BackClickedEvent)
                    dialogState.value = IdleState
                }
            }

            RefreshSignal -> {
                reloadBoard()
            }

            OpenBoardAnalytics -> {
                analytics.trackEvent(BoardAnalyticsClicked)
                // Navigates only once a board is in the UI state; before that the click is tracked
                // but does nothing else.
                val id = _uiState.value.board?.id
                if (id != null) {
                    val route = BoardAnalyticsRoute(id = id)
                    dialogState.value = NavigateToAction(route = route)
                }
            }

            EditHabit -> {
                analytics.trackEvent(EditClicked)
                // Shadows the boardId property and is read from the UI state instead. Unlike the
                // analytics route, this navigates even when no board is loaded, passing a null id.
                val boardId = _uiState.value.board?.id
                val route = HabitEditorRoute(id = boardId)
                dialogState.value = NavigateToAction(route = route)
            }

            is DeleteHabitLog -> {
                launchOnDefault { RemoveHabitLog(event.log) }
            }

            // These events are accepted and deliberately produce no state change.
            NoOpEventA, NoOpEventB -> {}

            SuggestMoreGraphs -> {
                analytics.trackEvent(SuggestMoreGraphsClicked)
                launchOnMain {
                    SuggestMoreGraphsLambda()
                }
            }

            is SuggestionSubmitted -> {
                AppLogger.d("suggest more graphs: ${event.suggestion.trim()}", null)
                val message = event.suggestion.trim()
                // Without a loaded board, the suggestion is still tracked under this fallback
                // name.
                val boardName = currentBoard?.name ?: "Something went wrong!"
                analytics.trackEvent(
                    SubmitMoreGraphsSuggestionEvent(
                        message = message,
                        boardName = boardName
                    )
                )
            }

            OpenPreciseLog -> {
                analytics.trackEvent(PreciseLogClicked)
                viewModelScope.launch(Dispatchers.Main) {
                    BuildLogStateLambda()
                }
            }

            is UpdateHabitLog -> {
                analytics.trackEvent(UpdateLog)
                val log = event.log
                viewModelScope.launch(Dispatchers.Main) {
                    // Snapshot of the state on Main; the sheet is set by copying this snapshot.
                    val value = _uiState.value
                    PreciseLogState(
                        id = log.id,
                        boardId = log.boardId,
                        boardName = currentBoard?.name ?: "",
                        timestamp = log.timestamp,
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
                analytics.trackEvent(SavePreciseLogEvent)
                val logId = event.habitId
                // BoardLogged is tracked only when the event carries no log id, in addition to
                // SavePreciseLogEvent.
                if (logId == null) {
                    analytics.trackEvent(BoardLogged("BoardView PreciseLogSheet"))
                }
                // Fields are copied out of the event on the calling thread before the background
                // upsert starts.
                val qty = event.quantity
                val comment = event.comment
                val boardLog = event.habit
                val date = event.date
                val nowHour = event.hour
                val nowMinute = event.minute
                launchOnDefault {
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
                analytics.trackEvent(RequestToDeleteHabit)
                // Set synchronously so the dialog appears on the next recomposition.
                _uiState.value = _uiState.value.copy(showDeleteDialog = true)
            }

            DeleteHabit -> {
                // Ignored when no board is loaded, so confirming the dialog before load deletes
                // nothing.
                val board = _uiState.value.board
                if (board != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        DeleteHabitAction(board)
                    }
                }
            }

            NoOpEvent -> {}

            ClearLoading -> {
                launchOnMain {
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
