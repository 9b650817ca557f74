/*
 * Holds the statistics screen state for one board id and fills it in at construction. The init
 * block seeds a QuabeVikState, then works in the background: it builds per-stat summaries from the
 * logs of the calendar month that holds the seeded time, publishes them on the main thread, and
 * then waits on the graph loaders. In parallel, refreshGraphs loads graph data for the state's
 * date range and toggles isLoading around that load. Dependencies come from the DI container
 * through inject, and every state write goes to _state, which is exposed read-only as state.
 */
package app.quabevik

import analytics.TrackerGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.di.Syringe.container
import core.toEpochMillis
import app.calendar.CalendarUtils
import app.di.DiContainer
import app.stats.StatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import app.labels.statTitleRes
import app.destinations.BoardSource as NavigationState
import app.destinations.IdleState as NoNavigation
import app.defaults.DateRange
import app.habit.repo.HabitRepository as BoardLogReader
import app.habit.repo.HabitRepository as BoardLogStore
import app.habit.repo.HabitRepository as BoardRepository
import statscreen.QuabeVikState
import app.graph.LogSource
import habit.stats.LogsDateFilter
import habit.stats.StatSummaryFormatter
import uitext.StringResource as StatLabel
import util.launchOnIo as launchBackground
import util.launchOnMain as launchForeground
import java.time.LocalDate
import java.time.Period
import java.util.Calendar

// Resolves a dependency from the DI container, creating and caching it on first use.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> inject(): T {
    // This throws if the container is closed, if no factory is registered for T, or if the factory
    // is not a (DiContainer) -> Any? function or returns null. A cached instance is returned
    // before the factory is ever run.
    val diContainer = container
    if (diContainer.isClosed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    val factory = diContainer.factories[T::class]
        ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    val cached = diContainer.instances[T::class]
    if (cached != null) {
        return cached as T
    }
    val created = (factory as? (DiContainer) -> Any?)?.invoke(diContainer)
        ?: throw IllegalStateException("Error creating ${T::class} dependency")
    diContainer.instances[T::class] = created
    return created as T
}

class QuabeVikViewModel(val boardId: String) : ViewModel() {

    /**
     * BoardLogReader, BoardLogStore and BoardRepository are aliases of one HabitRepository class,
     * and inject caches by class, so these three fields hold the same instance.
     */
    private val boardRepository = inject<BoardLogReader>()

    private val preferences = inject<BoardLogStore>()

    private val quabeVikRepository = inject<BoardRepository>()

    private val analytics = inject<TrackerGroup>()

    private val statsMapper = inject<StatSummaryFormatter>()

    private val statsCalculator = inject<LogsDateFilter>()

    val navigationState: MutableState<NavigationState> = mutableStateOf(NoNavigation)

    val messageFlow: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    val graphs = LogSource(boardRepository)

    private val _state: MutableState<QuabeVikState>

    val state: State<QuabeVikState>

    init {
        val board = boardRepository.getBoardById(boardId)
        val currentTimeMillis = System.currentTimeMillis()
        val today = LocalDate.now()
        val monthAgo = today.minus(Period.ofDays(30))
        _state = mutableStateOf(QuabeVikState(false, board, currentTimeMillis, today, monthAgo, emptyList(), null))
        state = _state

        // The range and time are read from the seeded state here, before either coroutine starts,
        // so both jobs begin from the same values.
        val (startMillis, endMillis) = rangeMillis(state.value.startDate, state.value.endDate)
        val timeMillis = state.value.timeMillis

        launchBackground {
            val currentBoard = boardRepository.getBoardById(boardId)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            val boardLogs = preferences.getBoardLogs(boardId)

            // Bounds of the month that contains timeMillis
            val monthCalendar = Calendar.getInstance()
            // Example: if timeMillis falls in March, day 1 plus startOfDay gives monthStart at the
            // start of 1 March. Assuming addMonth steps one month ahead, going back one day and
            // applying endOfDay gives monthEnd at the end of 31 March.
            monthCalendar.timeInMillis = System.currentTimeMillis()
            monthCalendar.set(Calendar.YEAR, year)
            monthCalendar.set(Calendar.MONTH, month)
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1)
            CalendarUtils.startOfDay(monthCalendar)
            val monthStart = monthCalendar.timeInMillis
            monthCalendar.set(Calendar.YEAR, year)
            monthCalendar.set(Calendar.MONTH, month)
            CalendarUtils.addMonth(monthCalendar)
            monthCalendar.add(Calendar.DAY_OF_YEAR, -1)
            CalendarUtils.endOfDay(monthCalendar)
            val monthEnd = monthCalendar.timeInMillis

            val filterByInterval = statsCalculator.filterByInterval(DateRange(monthStart, monthEnd), ArrayList(boardLogs))
            // A board that has no unit, or a board id that is not found, is formatted with an
            // empty unit.
            val unit = currentBoard?.unit ?: ""
            val stats = quabeVikRepository.getQuabeVik().map { stat ->
                StatItem(
                    StatLabel(statTitleRes(stat.type)),
                    statsMapper.formatStat(stat.type, unit, filterByInterval.timeInterval, filterByInterval.logs),
                )
            }
            // The stats list is built off the main thread, but it is assigned on Dispatchers.Main,
            // as the other state writes are.
            withContext(Dispatchers.Main) {
                _state.value = _state.value.copy(stats = stats)
            }
            graphs.loadHandler.awaitLoad(boardId, timeMillis)
            graphs.timeRefresher.awaitTransition(boardId, timeMillis)
        }
        launchForeground {
            refreshGraphs(DateRange(startMillis, endMillis))
        }
    }

    suspend fun refreshGraphs(range: DateRange) {
        // isLoading brackets loadRange: it is set true before the load and false once the load
        // returns. If loadRange throws, the false write never happens.
        launchForeground {
            _state.value = _state.value.copy(isLoading = true)
        }
        graphs.rangeRefresher.loadRange(boardId, range)
        launchForeground {
            _state.value = _state.value.copy(isLoading = false)
        }
    }

    /**
     * Widens two dates to a millisecond span that covers both whole days, from the start of
     * startDate to the end of endDate. For equal dates, the span is that single day.
     */
    fun rangeMillis(startDate: LocalDate, endDate: LocalDate): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDate.toEpochMillis()
        CalendarUtils.startOfDay(calendar)
        val startMillis = calendar.timeInMillis
        calendar.timeInMillis = endDate.toEpochMillis()
        CalendarUtils.endOfDay(calendar)
        val endMillis = calendar.timeInMillis
        return Pair(startMillis, endMillis)
    }
}
