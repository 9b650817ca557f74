/*
 * Holds the home board list state and turns each screen event into state changes, navigation
 * commands and analytics. onEvent is the single entry point: it looks up the board by id in boards
 * or uiBoards, tracks an event, then either writes screenState directly or launches a job function
 * that receives this view model. Jobs run on Main when they touch Compose state and on IO when
 * they reach repositories. Loading starts during construction through loadJob, and later reloads
 * follow boardsChanges or explicit events. Undo removes lastBoardLog, and effectChannel and
 * messageChannel carry one-off effects and messages to the screen.
 */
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
import remoteconfig.ConfigParam
import app.event.HabitClickedEvent
import app.event.HabitLongClickedEvent
import app.event.SavePreciseLogEvent
import app.event.SettingsClickedEvent
import app.event.ShowAppUpdateDialogEvent
import app.event.StartDragModeEvent
import app.event.UpdateAppClickedEvent
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import app.di.Syringe
import app.habit.repo.HabitRepository
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import globals.AppGlobals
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
import app.destinations.NavigateBack
import app.destinations.NavigateToAction
import app.destinations.RefreshCommand
import app.destinations.SettingsDestination
import homestate.BackMarker
import board.BoardAction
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
import app.home.model.NotificationPermissionSheet
import app.home.model.OnHabitClicked
import app.home.model.OnLogHabitClick
import app.home.model.OnLogHabitLongClicked
import homestate.PreciseLogSheet
import app.home.model.ReorderBoards
import homestate.ReorderMarker
import app.home.model.SavePreciseHabitLog
import app.home.model.UndoBoardLog
import homestate.SettingsClickedMarker
import homestate.SettingsMarker
import homestate.StartDragModeMarker
import homestate.TopBarMarker
import homestate.UpdateAppClickedMarker
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import uitext.UiText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import board.UiBoard
import notifications.NotificationScheduler
import app.preferences.AppPreferences
import preferences.RemindersFeatureIntro
import settings.SettingsRepository
import app.calendar.WeekSelector
import reminders.ReminderScheduler
import errors.ErrorLogger
import app.habit.repo.BoardLogStore
import app.habit.repo.BoardLogReader
import app.habit.PreciseLogState
import habit.stats.BoardLogCreator
import habit.stats.DailyBarsBuilder
import habit.stats.LogsDateFilter
import stats.ProgressCalculator
import habit.stats.BoardLogsSource
import analytics.TrackerGroup
import util.launchOnIo
import util.launchOnMain
import app.startup.BoardWidgetService

class BoardLogViewModel(
    val canRequestReview: Boolean,
    val boardWidgetService: BoardWidgetService,
    val boardRepository: BoardLogReader,
    val boardLogRepository: BoardLogStore,
    val remoteConfigProvider: RemoteConfigProvider,
    val appPreferences: AppPreferences,
    settingsRepository: SettingsRepository,
    val remindersFeatureIntro: RemindersFeatureIntro,
    val reminderScheduler: ReminderScheduler,
    val analyticsTracker: TrackerGroup,
    val errorLogger: ErrorLogger,
    val notificationHelper: NotificationScheduler,
    val weekSettings: WeekSelector,
    val logsDateFilter: LogsDateFilter,
    val progressCalculator: ProgressCalculator,
    val dailyBarsBuilder: DailyBarsBuilder,
    val statsCalculator: BoardLogsSource,
    val boardLogCreator: BoardLogCreator,
) : ViewModel() {
    /**
     * When true, saveBoard builds bars over 70 weeks instead of 20.
     */
    var isReviewing = false
    var reviewRequested = false

    /**
     * Domain boards that onEvent searches by id; an event whose id is missing here returns early
     * and does nothing.
     */
    var boards: List<Board> = emptyList()

    /** The log of the latest tap on a board, which Undo removes. */
    var lastBoardLog: BoardLog? = null

    /**
     * Read once, on first access; a missing remote value becomes 0, and toLong drops any fraction,
     * so 123.9 becomes 123.
     */
    val latestVersionCode: Long by lazy {
        remoteConfigProvider.getDouble(ConfigParam.LATEST_APP_BUILD_NUMBER)?.toLong() ?: 0L
    }

    // region ui state
    val screenState = mutableStateOf<RefreshCommand>(IdleState)

    /**
     * A rendezvous channel, so each send suspends until a collector takes the effect;
     * receiveAsFlow hands each effect to only one collector.
     */
    val effectChannel = Channel<HomeEffect>()
    val effect = effectChannel.receiveAsFlow()

    /**
     * The update flag compares the remote latest version with the installed one. The popup shows
     * only while an update is available and the version it was last shown for is below the latest.
     */
    val uiStateHolder = mutableStateOf(
        HomeState(
            isLoading = true,
            inDragMode = false,
            isUpdateAvailable = latestVersionCode > AppGlobals.buildInfo.buildNumber,
            shouldShowAppUpdatePopup = latestVersionCode > AppGlobals.buildInfo.buildNumber &&
                appPreferences.lastAppUpdateVersionDialogShowed < latestVersionCode,
            uiBoards = emptyList(),
            homeListItems = emptyList(),
            daysOfWeek = emptyList(),
            defaultBoardCardViewType = DefaultBoardCardViewType,
            boardsViewStyle = BoardsViewStyle.DEFAULT,
            showBoardCompletionEffect = remoteConfigProvider.getBoolean(
                ConfigParam.SHOW_BOARD_COMPLETION_EFFECT,
            ) == true,
            isRefreshing = false,
            shouldShowRemindersFeaturePopupDialog = !remindersFeatureIntro.preferences.didIntroduceRemindersFeature,
            bottomSheet = null,
        ),
    )

    /**
     * Read-only view of uiStateHolder for the screen. With latest 120, installed 118 and last
     * shown 118, the popup shows; once markCompletionShown stores 120, the next view model built
     * hides it.
     */
    val uiState: State<HomeState> = uiStateHolder

    // The names the board jobs use for the members above.
    val state: MutableState<HomeState> get() = uiStateHolder
    val preferences: AppPreferences get() = appPreferences
    /**
     * Resolved from Syringe on every access rather than held.
     */
    val habitRepository: HabitRepository get() = Syringe.get()
    /**
     * Unlimited capacity, so sending never suspends; messages queue until read.
     */
    val messageChannel = Channel<UiText>(Channel.UNLIMITED)

    /**
     * Alias of setScreenState for callers using this name.
     */
    fun dispatch(command: RefreshCommand) = setScreenState(command)

    /**
     * Alias of onEvent.
     */
    fun handleEvent(event: HomeAction) = onEvent(event)

    /** Whether the first load was tracked; the load trace stops then. */
    var boardsLoadedEventSent = false
    val boardsLoadTrace = BoardsLoadTrace()

    // endregion

    val loadJob: Job? = viewModelScope.launch(Dispatchers.IO) {
        loadBoardsOnStart(this@BoardLogViewModel)
    }

    /**
     * Collected in viewModelScope, so the subscription ends when the scope is cancelled; the popup
     * event is tracked once for each view model built.
     */
    init {
        boardRepository.boardsChanges.onEach {
            onBoardsChanged(this@BoardLogViewModel)
        }.launchIn(viewModelScope)

        if (uiState.value.shouldShowAppUpdatePopup) {
            analyticsTracker.trackEvent(ShowAppUpdateDialogEvent.INSTANCE)
        }
    }

    /**
     * Logs the throwable's message, or a fixed text when it is null, then shows the message
     * resource on Main.
     */
    fun showError(key: String, throwable: Throwable, messageRes: Int) {
        errorLogger.log(key, throwable.message ?: "Unknown error")
        viewModelScope.launch(Dispatchers.Main) {
            showErrorMessageJob(this@BoardLogViewModel, messageRes)
        }
    }

    /**
     * Reads logs and the board synchronously on the caller's thread and switches to Main only to
     * write the updated board into state.
     */
    fun saveBoard(uiBoard: UiBoard) {
        val boardId = uiBoard.id
        val logs = boardLogRepository.getBoardLogs(boardId)
        val weeks = if (isReviewing) 70 else 20
        val firstDayOfWeek = weekSettings.selectedDay.toCalendarDay()

        // Range from the start of the first shown week up to the end of today
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        // With weeks 20 and daysSinceWeekStart giving 3, days is 3 + 140 + 1 = 144; moving back
        // 143 days and taking the start of day makes a range of 144 calendar days ending with
        // today.
        val days = calendar.daysSinceWeekStart(firstDayOfWeek) + weeks * 7 + 1
        calendar.timeInMillis = now
        calendar.add(Calendar.DAY_OF_YEAR, -days + 1)
        calendar.setStartOfDay()
        val start = calendar.timeInMillis
        calendar.timeInMillis = now
        calendar.setEndOfDay()
        val end = calendar.timeInMillis
        // The filter gets a fresh ArrayList copy of the logs.
        val filtered = logsDateFilter.filterByInterval(DateRange(start, end), ArrayList(logs))

        val board = boardRepository.getBoardById(boardId)
        // A board missing from the repository gets no bars, but its progress is still computed.
        val bars = if (board == null) {
            emptyList()
        } else {
            DailyBarsBuilder.buildDailyBars(board.createdDate, filtered.logs, filtered.timeInterval)
        }
        // Progress uses every log, not only the filtered range.
        val progress = progressCalculator.calculate(logs)
        val updated = uiBoard.copy(bars = bars, progress = progress)

        viewModelScope.launch(Dispatchers.Main) {
            val updatedBoards = uiStateHolder.value.uiBoards.toMutableList()
            // The index is looked up on Main at write time; the board must still be in uiBoards,
            // since indexOfFirst then gives -1 and the set call throws.
            updatedBoards[updatedBoards.indexOfFirst { it.id == boardId }] = updated
            updateUiBoardsJob(this@BoardLogViewModel, updatedBoards)
        }
    }

    fun maybeRequestReview() {
        val didRequestAppReview = appPreferences.didRequestAppReviewDuringOnboarding
        AppLogger.d("didRequestAppReview=$didRequestAppReview", null)
        // Asks only when the constructor allows it and onboarding has not already requested a
        // review.
        if (canRequestReview && !didRequestAppReview) {
            launchOnMain { requestReviewJob(this@BoardLogViewModel) }
        }
    }

    override fun onCleared() {
        loadJob?.cancel()
    }

    /**
     * The when covers every bottom sheet kind; with none open, the event is tracked with an empty
     * name.
     */
    fun closeBottomSheet() {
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

    /**
     * Storing the latest version makes the popup check fail from then on; the hide job clears the
     * current state.
     */
    fun markCompletionShown() {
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

            // While the startup load is still active, the reload waits for it to finish, so the
            // two loads do not run at once; invokeOnCompletion also fires if that job fails or is
            // cancelled.
            LoadedEventMarker -> {
                val job = loadJob
                if (job != null && job.isActive) {
                    job.invokeOnCompletion {
                        loadBoardsNow()
                    }
                } else {
                    loadBoardsNow()
                }
            }

            // In drag mode this applies the drag; otherwise it navigates back.
            HabitClickedMarker -> {
                val isDragMode = uiState.value.inDragMode
                if (isDragMode) {
                    launchOnMain { applyDragModeJob(this@BoardLogViewModel) }
                } else {
                    analyticsTracker.trackEvent(BackEvent.INSTANCE)
                    setScreenState(NavigateBack)
                }
            }

            ReorderMarker -> {
                launchOnMain { reorderBoardsJob(this@BoardLogViewModel) }
                // Reloads only when the first shown day differs from the selected week start; an
                // empty daysOfWeek skips the reload.
                val firstDay = uiStateHolder.value.daysOfWeek.firstOrNull()
                if (firstDay != null && firstDay != weekSettings.selectedDay) {
                    loadBoardsNow()
                }
            }

            TopBarMarker -> {
                analyticsTracker.trackEvent(UpdateAppClickedEvent("TopBar"))
                launchOnMain { topBarJob(this@BoardLogViewModel) }
            }

            // The version is recorded before navigating, so the popup will not come back for it.
            DialogMarker -> {
                analyticsTracker.trackEvent(UpdateAppClickedEvent("Dialog"))
                markCompletionShown()
                setScreenState(BoardEditDestination)
            }

            CloseDialogMarker -> {
                analyticsTracker.trackEvent(CloseAppUpdateDialogEvent.INSTANCE)
                markCompletionShown()
            }

            SettingsMarker -> {
                analyticsTracker.trackEvent(AddHabitClickedEvent.INSTANCE)
                setScreenState(
                    NavigateToAction(EvmeVikDestination(false, true), false),
                )
            }

            is OnHabitClicked -> {
                val board = boards.firstOrNull { it.id == event.boardId } ?: return
                setScreenState(NavigateToAction(HabitViewRoute(board.id), false))
                analyticsTracker.trackEvent(HabitClickedEvent.INSTANCE)
            }

            is OnLogHabitClick -> {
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
                analyticsTracker.trackEvent(HabitLongClickedEvent.INSTANCE)

                // Set before the sheet opens, so it counts as introduced even if the sheet is
                // dismissed.
                appPreferences.didIntroducePreciseLogBottomSheetFeature = true

                val dialogState = PreciseLogState(
                    habitId = board.id,
                    name = board.name,
                    quantity = board.minLogQuantity,
                    hourFormat = appPreferences.hourFormat,
                    unit = board.unit,
                )

                viewModelScope.launch(Dispatchers.Main) {
                    openPreciseLogSheetJob(this@BoardLogViewModel, dialogState)
                }
            }

            is SavePreciseHabitLog -> {
                // Two events are tracked for each save; the log itself is written on IO.
                analyticsTracker.trackEvent(SavePreciseLogEvent.INSTANCE)
                analyticsTracker.trackEvent(BoardLogged("Home PreciseLogSheet"))
                launchOnIo {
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
                analyticsTracker.trackEvent(BoardActionsOpenedEvent.INSTANCE)
            }

            is BoardActionClicked -> {
                val boardId = event.boardId
                val board = boards.firstOrNull {
                    it.id == boardId
                } ?: return

                // Edit and order jobs run on Main, and archive runs on IO.
                when (event.action) {
                    BoardAction.EDIT -> {
                        analyticsTracker.trackEvent(BoardEditEvent.INSTANCE)
                        launchOnMain { boardEditJob(this@BoardLogViewModel, board) }
                    }

                    BoardAction.ARCHIVE -> {
                        analyticsTracker.trackEvent(BoardArchiveEvent.INSTANCE)
                        viewModelScope.launch(Dispatchers.IO) {
                            archiveBoardJob(board, this@BoardLogViewModel, boardId)
                        }
                    }

                    BoardAction.CHANGE_ORDER -> {
                        analyticsTracker.trackEvent(BoardOrderEvent.INSTANCE)
                        launchOnMain { boardOrderJob(this@BoardLogViewModel) }
                    }
                }
            }

            CancelDragModeMarker -> {
                analyticsTracker.trackEvent(CancelDragModeEvent.INSTANCE)
                launchOnMain { resetUiFlagsJob(this@BoardLogViewModel) }
            }

            StartDragModeMarker -> {
                analyticsTracker.trackEvent(StartDragModeEvent.INSTANCE)
                launchOnMain { startDragModeJob(this@BoardLogViewModel) }
            }

            is ReorderBoards -> {
                analyticsTracker.trackEvent(ApplyDragModeEvent.INSTANCE)
                val uiBoards = event.uiBoards
                launchOnMain { reorderUiBoardsJob(this@BoardLogViewModel, uiBoards) }
                val size = uiBoards.size
                // Order counts down from the list size, so for 3 boards the top gets 3 and the
                // bottom gets 1; boards not in boards are dropped, so fewer may be persisted.
                val updatedList = uiBoards.mapIndexed { index, item ->
                    boards.firstOrNull { it.id == item.id }?.copy(order = size - index)
                }.filterNotNull()

                viewModelScope.launch(Dispatchers.IO) {
                    persistBoardsAction(this@BoardLogViewModel, updatedList)
                }
            }

            SettingsClickedMarker -> {
                analyticsTracker.trackEvent(SettingsClickedEvent.INSTANCE)
                setScreenState(NavigateToAction(SettingsDestination, false))
            }

            // Deliberately does nothing here.
            UpdateAppClickedMarker -> Unit

            CloseBottomSheetMarker -> closeBottomSheet()

            is UndoBoardLog -> launchOnIo { undoBoardLogJob(this@BoardLogViewModel, event.log) }

            IgnoredMarker -> Unit
        }
    }
}
