package habit.stats

import app.calendar.WeekSelector
import app.config3.RemoteConfigProvider
import app.graph.AxisLabel
import app.graph.GraphDataSource
import app.graphs.GraphFactory
import app.habit.repo.HabitRepository
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The habit view's statistics source: [delegate] keeps the month chart of the shown month. */
class AuthModule(repository: HabitRepository, weekSelector: WeekSelector, config: RemoteConfigProvider) {
    val delegate = MonthlyTotals(repository, weekSelector, config)
}

/** The month chart: each day's summed quantity, as [GraphDataSource] maps the logs, in [graph]'s model. */
class MonthlyTotals(
    private val repository: HabitRepository,
    private val weekSelector: WeekSelector,
    private val config: RemoteConfigProvider,
) : GraphDataSource {
    val graph = GraphFactory(22)
    private val _totals = MutableStateFlow<Map<AxisLabel, Float>>(emptyMap())

    /** The points last handed to the chart: a day's label and its total. */
    val totals: StateFlow<Map<AxisLabel, Float>> = _totals

    /** Recomputes the points of [boardId] for the month that holds [month] and hands them to the chart. */
    suspend fun checkInstalled(boardId: String, month: Long) {
        val points = getMonthlyGraphData(boardId, month, repository, LogsDateFilter, weekSelector, config)
        _totals.value = points
        if (points.isEmpty()) return
        graph.modelProducer.runTransaction {
            lineSeries { series(points.values.toList()) }
            extras { it[graph.extras] = points.keys.toList() }
        }
    }
}
