package app.charts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.chart.ChartPanelContent
import app.graph.GraphData
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import uitext.UiText

/**
 * The chart card: the chart panel (a line per series of [modelProducer], the x labels stored under
 * [seriesKey], a legend from [legendKey] when given) under its [title].
 */
fun ChartCard(
    modifier: Modifier,
    modelProducer: CartesianChartModelProducer,
    seriesKey: ExtraStore.Key<*>,
    legendKey: ExtraStore.Key<*>?,
    title: UiText?,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1120593380)
    ChartPanelContent(seriesKey, title, legendKey, modelProducer, modifier).invoke(restart, changed)
    restart.endRestartGroup()?.updateScope { next, _ ->
        ChartPanelContent(modifier, modelProducer, seriesKey, legendKey, title, 0).invoke(next, changed)
    }
}

/** A board's graph: its model and labels drawn by [ChartCard]. */
@Composable
fun BoardGraph(graph: GraphData, modifier: Modifier) {
    ChartCard(modifier, graph.modelProducer, graph.extras, null, null, currentComposer, 0)
}
