package app.board.actions

import app.event.AddHabitClickedEvent
import app.event.ApplyDragModeEvent
import app.event.BackEvent
import app.event.BoardActionsOpenedEvent
import app.event.BoardArchiveEvent
import app.event.BoardEditEvent
import app.event.BoardLogged
import app.event.BoardOrderEvent
import app.event.CancelDragModeEvent
import app.event.CloseAppUpdateDialogEvent
import app.event.CloseBottomSheetEvent
import analytics.FlagNames
import app.event.HabitClickedEvent
import app.event.HabitLongClickedEvent
import app.event.SavePreciseLogEvent
import app.event.SettingsClickedEvent
import app.event.ShowAppUpdateDialogEvent
import app.event.StartDragModeEvent
import app.event.UpdateAppClickedEvent
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appstate.AppHolder
import calendar.daysSinceWeekStart
import calendar.setEndOfDay
import calendar.setStartOfDay
import calendar.toCalendarDay
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import app.config3.RemoteConfigProvider
import app.defaults.BoardsViewStyle
import app.defaults.DateRange
import core.DefaultBoardCardViewType
import app.destinations.EvmeVikDestination
import destinations.BoardEditDestination
import app.destinations.HabitViewRoute
import app.destinations.IdleState
import destinations.ModalDestination
import app.destinations.NavigateToAction
import app.destinations.RefreshCommand
import app.destinations.SettingsDestination
import homestate.BackMarker
import homestate.BoardAction
import app.home.model.BoardActionClicked
import homestate.BoardActionsOpenedMarker
import homestate.CancelDragModeMarker
import homestate.CloseBottomSheetMarker
import homestate.CloseDialogMarker
import homestate.DialogMarker
import homestate.HabitClickedMarker
import app.home.model.HomeAction
import homestate.HomeEffect
import app.home.model.HomeState
import homestate.IgnoredMarker
import homestate.LoadedEventMarker
import homestate.NotificationPermissionSheet
import app.home.model.OnHabitClicked
import app.home.model.OnLogHabitClick
import app.home.model.OnLogHabitLongClicked
import homestate.PreciseLogSheet
import app.home.model.ReorderBoards
import homestate.ReorderMarker
import app.home.model.SavePreciseHabitLog
import homestate.SettingsClickedMarker
import homestate.SettingsMarker
import homestate.StartDragModeMarker
import homestate.TopBarMarker
import homestate.UpdateAppClickedMarker
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import board.UiBoard
import notifications.NotificationHelper
import app.preferences.AppPreferences
import preferences.RemindersFeatureIntro
import preferences.SettingsRepository
import preferences.WeekSettings
import reminders.ReminderScheduler
import reporting.ErrorLogger
import repository.BoardLogRepository
import board.widget.BoardRepository
import app.habit.PreciseLogState
import habit.stats.BoardLogCreator
import habit.stats.DailyBarsBuilder
import habit.stats.LogsDateFilter
import stats.ProgressCalculator
import stats.StatsCalculator
import tracking.AnalyticsTracker
import util.launchOnIo
import util.launchOnMain
import app.startup.BoardWidgetService

class BoardLogViewModel(
    val canRequestReview: Boolean,
    val boardWidgetService: BoardWidgetService,
    val boardRepository: BoardRepository,
    val boardLogRepository: BoardLogRepository,
    val remoteConfigProvider: RemoteConfigProvider,
    val appPreferences: AppPreferences,
    settingsRepository: SettingsRepository,
    val remindersFeatureIntro: RemindersFeatureIntro,
    val reminderScheduler: ReminderScheduler,
    val analyticsTracker: AnalyticsTracker,
    val errorLogger: ErrorLogger,
    val notificationHelper: NotificationHelper,
    val weekSettings: WeekSettings,
    val logsDateFilter: LogsDateFilter,
    val progressCalculator: ProgressCalculator,
    val dailyBarsBuilder: DailyBarsBuilder,
    val statsCalculator: StatsCalculator,
    val boardLogCreator: BoardLogCreator,
) : ViewModel() {
    /**
     * Sets how many weeks of bars saveBoard builds: 70 when true, 20 otherwise.
     */
    var isReviewing = false
    var reviewRequested = false

    /**
     * Domain boards used to resolve ids in onEvent; while this is empty, events naming a board are
     * ignored.
     */
    var boards: List<Board> = emptyList()

    /**
     * Read once, on first use while uiStateHolder is built, and reused for every later comparison.
     */
    val latestVersionCode: Long by lazy {
        remoteConfigProvider.getLatestVersionCode()
    }

    // region ui state
    val screenState = mutableStateOf<RefreshCommand>(IdleState)

    val effectChannel = Channel<HomeEffect>()
    val effect = effectChannel.receiveAsFlow()

    /**
     * The update flag compares the remote latest version with the installed one. The popup shows
     * only while the version it was last shown for is below the latest.
     */
    val uiStateHolder = mutableStateOf(
        HomeState(
            isLoading = true,
            inDragMode = false,
            isUpdateAvailable = latestVersionCode > AppHolder.app.versionCode,
            shouldShowAppUpdatePopup = appPreferences.lastAppUpdateVersionDialogShowed < latestVersionCode,
            uiBoards = emptyList(),
            homeListItems = emptyList(),
            daysOfWeek = emptyList(),
            defaultBoardCardViewType = DefaultBoardCardViewType,
            boardsViewStyle = BoardsViewStyle.DEFAULT,
            showBoardCompletionEffect = remoteConfigProvider.isEnabled(
                FlagNames.SHOW_BOARD_COMPLETION_EFFECT,
            ) == true,
            isRefreshing = false,
            shouldShowRemindersFeaturePopupDialog = !remindersFeatureIntro.preferences.didIntroduceRemindersFeature,
            bottomSheet = null,
        ),
    )

    val uiState: State<HomeState> = uiStateHolder

    // endregion

    val loadJob: Job? = viewModelScope.launch(Dispatchers.IO) {
        loadBoardsOnStart(this@BoardLogViewModel)
    }

    init {
        // Every repository change rebuilds the boards for as long as viewModelScope is active.
        boardRepository.boardsChanges.onEach {
            onBoardsChanged(this@BoardLogViewModel)
        }.launchIn(viewModelScope)

        // Tracked once per ViewModel, when the popup is due at start.
        if (uiState.value.shouldShowAppUpdatePopup) {
            analyticsTracker.trackEvent(ShowAppUpdateDialogEvent)
        }
    }

    fun showError(key: String, throwable: Throwable, messageRes: Int) {
        // A null message is logged as "Unknown error"; the text the user sees comes from
        // messageRes, shown on Main.
        errorLogger.log(key, throwable.message ?: "Unknown error")
        viewModelScope.launch(Dispatchers.Main) {
            showErrorMessageJob(this@BoardLogViewModel, messageRes)
        }
    }

    fun saveBoard(uiBoard: UiBoard) {
        val boardId = uiBoard.id
        val logs = boardLogRepository.getLogs(boardId)
        val weeks = if (isReviewing) 70 else 20
        val firstDayOfWeek = weekSettings.firstDayOfWeek().toCalendarDay()

        // Range from the start of the first shown week up to the end of today
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // Counts the days back to the week start, plus whole weeks, plus today. Example: 3 days
        // past the week start with 20 weeks gives 3 + 140 + 1 = 144 days. Stepping back 143 days
        // from today starts the range on the first of those days.
        val days = calendar.daysSinceWeekStart(firstDayOfWeek) + weeks * 7 + 1
        calendar.timeInMillis = now
        calendar.add(Calendar.DAY_OF_YEAR, -days + 1)
        calendar.setStartOfDay()
        val start = calendar.timeInMillis
        calendar.timeInMillis = now
        calendar.setEndOfDay()
        val end = calendar.timeInMillis
        val filtered = logsDateFilter.filter(DateRange(start, end), logs)

        val board = boardRepository.getBoard(boardId)
        // Without a stored board there is no creation date, so no bars are built.
        val bars = if (board == null) {
            emptyList()
        } else {
            dailyBarsBuilder.build(board.createdDate, filtered.logs, filtered.range)
        }
        // Progress uses every log, not only the shown range.
        val progress = progressCalculator.calculate(logs)
        val updated = uiBoard.copy(bars = bars, progress = progress)

        val updatedBoards = uiStateHolder.value.uiBoards.toMutableList()
        // The board must already be in uiBoards. It is replaced in place, so it keeps its
        // position.
        updatedBoards[updatedBoards.indexOfFirst { it.id == boardId }] = updated
        viewModelScope.launch(Dispatchers.Main) {
            updateUiBoardsJob(this@BoardLogViewModel, updatedBoards)
        }
    }

    fun maybeRequestReview() {
        val didRequestAppReview = appPreferences.didRequestAppReview
        Logger.d("didRequestAppReview=$didRequestAppReview", null)
        // Asks only when reviews are allowed and the preference records no earlier request.
        if (canRequestReview && !didRequestAppReview) {
            launchOnMain { requestReviewJob(this@BoardLogViewModel) }
        }
    }

    override fun onCleared() {
        loadJob?.cancel()
    }

    fun closeBottomSheet() {
        // A null sheet is tracked with an empty name, so every close is still counted.
        val sheetName = when (uiStateHolder.value.bottomSheet) {
            is PreciseLogSheet -> "PreciseLog"
            NotificationPermissionSheet -> "NotificationPermission"
            null -> ""
        }
        analyticsTracker.trackEvent(CloseBottomSheetEvent(sheetName))
        viewModelScope.launch(Dispatchers.Main) {
            closeBottomSheetJob(this@BoardLogViewModel)
        }
    }

    fun markCompletionShown() {
        // Storing the latest version makes shouldShowAppUpdatePopup false on later starts until a
        // newer version appears.
        appPreferences.lastAppUpdateVersionDialogShowed = latestVersionCode
        launchOnMain { hideAppUpdateDialogJob(this@BoardLogViewModel) }
    }

    fun loadBoardsNow() {
        viewModelScope.launch(Dispatchers.IO) {
            reloadBoardsJob(this@BoardLogViewModel)
        }
    }

    fun setScreenState(state: RefreshCommand) {
        screenState.value = state
    }

    fun onEvent(event: HomeAction) {
        when (event) {
            BackMarker -> setScreenState(IdleState)

            LoadedEventMarker -> {
                // If the initial load is still running, the reload waits until it finishes or is
                // cancelled, so the two loads never run at once.
                val job = loadJob
                if (job != null && job.isActive) {
                    job.invokeOnCompletion {
                        loadBoardsNow()
                    }
                } else {
                    loadBoardsNow()
                }
            }

            HabitClickedMarker -> {
                val isDragMode = uiState.value.inDragMode
                if (isDragMode) {
                    launchOnMain { applyDragModeJob(this@BoardLogViewModel) }
                } else {
                    analyticsTracker.trackEvent(BackEvent)
                    setScreenState(EvmeVikDestination)
                }
            }

            ReorderMarker -> {
                launchOnMain { reorderBoardsJob(this@BoardLogViewModel) }
                // Reloads only when the shown week starts on a different day than the current
                // setting; an empty week list skips the reload.
                val firstDay = uiStateHolder.value.daysOfWeek.firstOrNull()
                if (firstDay != null && firstDay != weekSettings.firstDayOfWeek()) {
                    loadBoardsNow()
                }
            }

            TopBarMarker -> {
                analyticsTracker.trackEvent(UpdateAppClickedEvent("TopBar"))
                launchOnMain { topBarJob(this@BoardLogViewModel) }
            }

            DialogMarker -> {
                analyticsTracker.trackEvent(UpdateAppClickedEvent("Dialog"))
                markCompletionShown()
                setScreenState(BoardEditDestination)
            }

            CloseDialogMarker -> {
                analyticsTracker.trackEvent(CloseAppUpdateDialogEvent)
                markCompletionShown()
            }

            SettingsMarker -> {
                analyticsTracker.trackEvent(AddHabitClickedEvent)
                setScreenState(
                    NavigateToAction(ModalDestination(false, true), false),
                )
            }

            is OnHabitClicked -> {
                val board = boards.firstOrNull { it.id == event.boardId } ?: return
                setScreenState(NavigateToAction(HabitViewRoute(board.id), false))
                analyticsTracker.trackEvent(HabitClickedEvent)
            }

            is OnLogHabitClick -> {
                // A quick log needs the board in both lists and logs the board's minimum quantity.
                val board = boards.firstOrNull { it.id == event.boardId } ?: return
                val uiBoard = uiStateHolder.value.uiBoards.firstOrNull { it.id == event.boardId }
                    ?: return
                analyticsTracker.trackEvent(BoardLogged("HomeScreen"))
                val log = BoardLog(
                    boardId = board.id,
                    quantity = board.minLogQuantity,
                )
                launchOnIo { preciseLogJob(this@BoardLogViewModel, log, uiBoard, board) }
            }

            is OnLogHabitLongClicked -> {
                val board = boards.firstOrNull { it.id == event.boardId } ?: return
                analyticsTracker.trackEvent(HabitLongClickedEvent)

                // Set on every long press, before the sheet opens.
                appPreferences.didDiscoverPreciseLog = true

                val dialogState = PreciseLogState(
                    boardId = board.id,
                    boardName = board.name,
                    minLogQuantity = board.minLogQuantity,
                    hourFormat = appPreferences.getHourFormat(),
                    unitName = board.unit,
                )

                viewModelScope.launch(Dispatchers.Main) {
                    openPreciseLogSheetJob(this@BoardLogViewModel, dialogState)
                }
            }

            is SavePreciseHabitLog -> {
                analyticsTracker.trackEvent(SavePreciseLogEvent)
                analyticsTracker.trackEvent(BoardLogged("Home PreciseLogSheet"))
                launchOnIo {
                    // Arguments are positional: date becomes the preferred timestamp, hour the
                    // fraction hour, and minute the part of the hour.
                    savePreciseLogJob(
                        this@BoardLogViewModel,
                        event.habit,
                        event.date,
                        event.hour,
                        event.minute,
                        event.quantity,
                        event.comment,
                    )
                }
            }

            BoardActionsOpenedMarker -> {
                analyticsTracker.trackEvent(BoardActionsOpenedEvent)
            }

            is BoardActionClicked -> {
                val boardId = event.boardId
                val board = boards.firstOrNull {
                    it.id == boardId
                } ?: return

                when (event.action) {
                    BoardAction.EDIT -> {
                        analyticsTracker.trackEvent(BoardEditEvent)
                        launchOnMain { boardEditJob(this@BoardLogViewModel, board) }
                    }

                    BoardAction.ARCHIVE -> {
                        analyticsTracker.trackEvent(BoardArchiveEvent)
                        viewModelScope.launch(Dispatchers.IO) {
                            archiveBoardJob(board, this@BoardLogViewModel, boardId)
                        }
                    }

                    BoardAction.CHANGE_ORDER -> {
                        analyticsTracker.trackEvent(BoardOrderEvent)
                        launchOnMain { boardOrderJob(this@BoardLogViewModel) }
                    }
                }
            }

            CancelDragModeMarker -> {
                analyticsTracker.trackEvent(CancelDragModeEvent)
                launchOnMain { resetUiFlagsJob(this@BoardLogViewModel) }
            }

            StartDragModeMarker -> {
                analyticsTracker.trackEvent(StartDragModeEvent)
                launchOnMain { startDragModeJob(this@BoardLogViewModel) }
            }

            is ReorderBoards -> {
                analyticsTracker.trackEvent(ApplyDragModeEvent)
                val uiBoards = event.uiBoards
                // The UI order updates on Main before the positions are saved on IO.
                launchOnMain { reorderUiBoardsJob(this@BoardLogViewModel, uiBoards) }
                val size = uiBoards.size
                // Positions count down from the list size, so the first item ranks highest.
                // Example: three boards get 3, 2, 1. Items with no matching domain board are
                // dropped.
                val updatedList = uiBoards.mapIndexed { index, item ->
                    boards.firstOrNull { it.id == item.id }?.copy(position = size - index)
                }.filterNotNull()

                viewModelScope.launch(Dispatchers.IO) {
                    persistBoardsAction(this@BoardLogViewModel, updatedList)
                }
            }

            SettingsClickedMarker -> {
                analyticsTracker.trackEvent(SettingsClickedEvent)
                setScreenState(NavigateToAction(SettingsDestination, false))
            }

            UpdateAppClickedMarker -> Unit

            CloseBottomSheetMarker -> closeBottomSheet()

            IgnoredMarker -> Unit
        }
    }
}
