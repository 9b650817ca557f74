/*
 * Builds the board analytics screen. BoardAnalyticsRouteContent creates a view model keyed by the
 * board id and turns screen events into its navigation state, or into a graph refresh for a picked
 * range. QuabeVikContent shows either a date range picker, which replaces the whole grid until a
 * pick arrives, or the grid itself. The grid opens with a full-width header holding the board
 * name, the range, its total and a per-day chart, then one card per stat and full-width month and
 * weekday charts. LabelledChart loads values and labels into a chart model and builds a spoken
 * description from them.
 */
package app.quabevik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.viewModel
import app.calendar2.DateRangePicker
import app.charts.BoardGraph
import app.defaults.DateRange
import app.destinations.BoardAnalyticsRoute
import app.destinations.BoardSource
import app.destinations.IdleState
import app.destinations.NavigateBack
import app.graph.LogSource
import app.graph.TextLabel
import app.graphs.GraphFactory
import app.sync.MainNavigationHandler
import app.ui.theme.spacing
import com.evrivia.habittracker.R
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import statscreen.QuabeVikState
import uitext.asString
import util.BoardHelpers

/** What the analytics screen sends: navigation done, back, or a picked range of days. */
sealed interface QuabeVikEvent {
    data object NavigationHandled : QuabeVikEvent
    data object NavigateBack : QuabeVikEvent
    /**
     * Either date may be null; the route acts only when both are set.
     */
    data class DateRangeSelected(val startDate: LocalDate?, val endDate: LocalDate?) : QuabeVikEvent
}

/** Hands a navigation request of the analytics screen to the app's navigation. */
fun MainNavigationHandler.navigate(source: BoardSource) = invoke(source)

/** The board analytics destination: the screen with its view model. */
@Composable
fun BoardAnalyticsRouteContent(route: BoardAnalyticsRoute, navigationHandler: MainNavigationHandler) {
    // Keying by board id gives each board its own view model, so opening another board does not
    // reuse the first one's state.
    val viewModel: QuabeVikViewModel = viewModel(key = route.boardID) { QuabeVikViewModel(route.boardID) }
    // This scope is cancelled when the composition leaves, and any refresh still running is
    // cancelled with it.
    val scope = rememberCoroutineScope()
    QuabeVikScreen(
        state = viewModel.state.value,
        graphs = viewModel.graphs,
        navigationState = viewModel.navigationState.value,
        messageFlow = viewModel.messageFlow,
        uiEvent = { event ->
            when (event) {
                // NavigationHandled puts the state back to IdleState after the screen has acted on
                // a request; NavigateBack sets that request.
                QuabeVikEvent.NavigationHandled -> viewModel.navigationState.value = IdleState
                QuabeVikEvent.NavigateBack -> viewModel.navigationState.value = NavigateBack
                is QuabeVikEvent.DateRangeSelected -> if (event.startDate != null && event.endDate != null) {
                    // rangeMillis turns the two dates into millisecond bounds, and the refresh
                    // then runs in the remembered scope outside composition.
                    val (start, end) = viewModel.rangeMillis(event.startDate, event.endDate)
                    scope.launch { viewModel.refreshGraphs(DateRange(start, end)) }
                }
            }
        },
        navigator = navigationHandler,
    )
}

/**
 * The picked range with its total, a button to pick another and the chart of its logs per day; the
 * month's stat cards and the charts of its daily and weekday totals.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuabeVikContent(
    padding: PaddingValues,
    columns: Int,
    scrollBehavior: TopAppBarScrollBehavior,
    state: QuabeVikState,
    uiEvent: (QuabeVikEvent) -> Unit,
    graphs: LogSource,
) {
    // The flag uses remember, not rememberSaveable, so an open picker closes again if the screen
    // is recreated.
    val picking = remember { mutableStateOf(false) }
    // While picking, the picker fills the content area and the function returns early, so the grid
    // is not composed at all.
    if (picking.value) {
        DateRangePicker(
            state.startDate,
            state.endDate,
            { start, end ->
                picking.value = false
                // The picker closes before the event is sent, whatever was chosen; a pick missing
                // either date changes nothing.
                uiEvent(QuabeVikEvent.DateRangeSelected(start, end))
            },
            Modifier.padding(padding).fillMaxSize().padding(spacing().medium),
        )
        return
    }
    // When range is null, the date line and the per-day chart are left out, but the total still
    // shows.
    val range = graphs.range.value
    // A missing board or unit gives an empty unit, and trim then drops the trailing space from the
    // total.
    val unit = state.board?.unit.orEmpty()
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.padding(padding).nestedScroll(scrollBehavior.nestedScrollConnection),
        contentPadding = PaddingValues(spacing().medium),
        horizontalArrangement = Arrangement.spacedBy(spacing().small),
        verticalArrangement = Arrangement.spacedBy(spacing().small),
    ) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            Column(verticalArrangement = Arrangement.spacedBy(spacing().small)) {
                Text(state.board?.name.orEmpty(), style = MaterialTheme.typography.titleLarge)
                if (range != null) {
                    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    Text("${format.format(Date(range.start))} - ${format.format(Date(range.end))}")
                }
                // Quantities are summed as doubles and narrowed to Float for formatting; for
                // example, logs of 1.5 and 2 give 3.5.
                val total = graphs.rangeLogs.value.sumOf { it.quantity.toDouble() }.toFloat()
                Text(stringResource(R.string.analytics_range_total, "${BoardHelpers.formatQuantity(total)} $unit".trim()))
                OutlinedButton(onClick = { picking.value = true }) { Text(stringResource(R.string.analytics_pick_range)) }
                if (range != null) {
                    val zone = ZoneId.systemDefault()
                    // Both range ends and each log's timestamp become dates in the device's time
                    // zone, so a log counts on the local day it fell on.
                    val dayOf = { millis: Long -> Instant.ofEpochMilli(millis).atZone(zone).toLocalDate() }
                    val first = dayOf(range.start)
                    // Days run from the start's date to the end's date inclusive: a start on the
                    // 1st and an end on the 3rd give three days. If the end's date falls before
                    // the start's, 0 up to a negative count is empty and the chart gets no values.
                    val days = (0..ChronoUnit.DAYS.between(first, dayOf(range.end))).map(first::plusDays)
                    // A day with no logs finds nothing in the grouping and totals 0. Logs outside
                    // the span are grouped but never looked up.
                    val totals = graphs.rangeLogs.value.groupBy { dayOf(it.timestamp) }
                    LabelledChart(
                        RANGE_CHART_TAG,
                        days.map { it.format(DateTimeFormatter.ofPattern("dd/MM")) },
                        days.map { day -> totals[day].orEmpty().sumOf { it.quantity.toDouble() }.toFloat() },
                    )
                }
            }
        }
        // Each stat card takes one grid cell, so with three columns, three stats share a row.
        items(state.stats) { stat ->
            Card {
                Column(Modifier.padding(spacing().medium)) {
                    Text(stat.label.asString(), style = MaterialTheme.typography.labelMedium)
                    Text(stat.value.text, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
        val monthTotals = graphs.monthTotals.value
        item(span = { GridItemSpan(maxLineSpan) }) {
            // Month totals are labelled 1, 2, 3 and so on by position, so index 0 reads as 1.
            LabelledChart(MONTH_CHART_TAG, monthTotals.indices.map { "${it + 1}" }, monthTotals)
        }
        val weekdayTotals = graphs.weekdayTotals.value
        item(span = { GridItemSpan(maxLineSpan) }) {
            // Labels start at Sunday: index 0 is Sunday, 1 is Monday, and plus wraps after
            // Saturday, so an eighth value would read Sunday again.
            val names = weekdayTotals.indices.map { DayOfWeek.SUNDAY.plus(it.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
            LabelledChart(WEEKDAY_CHART_TAG, names, weekdayTotals)
        }
    }
}

/**
 * Test tags that pick out each chart in UI tests.
 */
const val RANGE_CHART_TAG = "analytics_range_chart"
const val MONTH_CHART_TAG = "analytics_month_chart"
const val WEEKDAY_CHART_TAG = "analytics_weekday_chart"

/** A chart of [values] over the x labels [labels], handed to its model anew when they change, and described by them. */
@Composable
private fun LabelledChart(tag: String, labels: List<String>, values: List<Float>) {
    // The graph is created once for this chart's place in the composition and kept across
    // recompositions; its model producer is updated in place.
    val graph = remember { GraphFactory(22) }
    // The effect restarts whenever labels or values change. An empty value list leaves the model
    // as it was, so the chart keeps its previous data.
    LaunchedEffect(labels, values) {
        if (values.isNotEmpty()) graph.modelProducer.runTransaction {
            lineSeries { series(values) }
            // The labels go into the model's extras in the same transaction as the series, so both
            // change together.
            extras { it[graph.extras] = labels.map(::TextLabel) }
        }
    }
    // The description joins "label: value" pairs with commas, and zip stops at the shorter list if
    // the two lengths differ.
    val description = labels.zip(values).joinToString { (label, value) -> "$label: ${BoardHelpers.formatQuantity(value)}" }
    BoardGraph(graph, Modifier.testTag(tag).semantics { contentDescription = description }.fillMaxWidth())
}
