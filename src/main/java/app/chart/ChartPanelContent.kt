package app.chart

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import appcolors.AppSpacing
import appcolors.LocalCustomColors
import chart.VisibleXRange
import chartbuilder.rememberChart
import chartbuilder.rememberFadingEdges
import chartbuilder.rememberZoomState
import chartcards.ChartCard
import chartcolors.ChartColors
import chartcommon.Fill
import chartcommon.Spacing
import chartcommon.VerticalLegend
import chartmodel.ModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import factory.ComponentFactory
import labels.UiText
import layerbuilders.rememberLine
import layerbuilders.rememberLineLayer
import layers.ChartLayer
import layers.LineProvider
import layers.LineStyle
import markers.LabelPosition
import theme.LocalThemeColors
import zoom.ChartHost

/**
 * Kind 0 composes the chart body. Any other kind re-runs ChartCard with the stored arguments.
 */
class ChartPanelContent : (Any?, Any?) -> Any? {
    val kind: Int
    val seriesKey: ExtraStore.Key<*>
    val title: UiText?
    val legendKey: ExtraStore.Key<*>?
    val modelProducer: ModelProducer
    val modifier: Modifier

    constructor(
        seriesKey: ExtraStore.Key<*>,
        title: UiText?,
        legendKey: ExtraStore.Key<*>?,
        modelProducer: ModelProducer,
        modifier: Modifier,
    ) {
        kind = 0
        this.seriesKey = seriesKey
        this.title = title
        this.legendKey = legendKey
        this.modelProducer = modelProducer
        this.modifier = modifier
    }

    /**
     * Parameter order differs from the first constructor, and the trailing Int is ignored. Passing
     * arguments in the wrong order gives wrong values, not a compile error, wherever types
     * coincide.
     */
    constructor(
        modifier: Modifier,
        modelProducer: ModelProducer,
        seriesKey: ExtraStore.Key<*>,
        legendKey: ExtraStore.Key<*>?,
        title: UiText?,
        unused: Int,
    ) {
        kind = 1
        this.modifier = modifier
        this.modelProducer = modelProducer
        this.seriesKey = seriesKey
        this.legendKey = legendKey
        this.title = title
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = Unit
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skips composition when the flags mark the inputs unchanged and skipping is
                // allowed.
                if (composer.shouldExecute(changed and 3 != 2, 1 and changed)) {
                    val themeColors = LocalThemeColors
                    val badgeColor = composer.consume(themeColors).badgeColor
                    val badgeTextColor = composer.consume(themeColors).badgeTextColor
                    val accent = composer.consume(LocalCustomColors).accent
                    val seriesColor = composer.consume(themeColors).seriesColor
                    // Order matters: the first line and legend entry use accent, the second use
                    // the series color. Legend label i takes colors[i].
                    val colors = listOf(accent, seriesColor)
                    composer.startReplaceGroup(1912762946)
                    val empty = Composer.Empty
                    // One remembered slot per color, in list order, inside this group. The style
                    // is created once, so a later theme color change does not refresh an existing
                    // line's fill.
                    val lines = colors.map { color ->
                        var rememberedStyle = composer.rememberedValue()
                        if (rememberedStyle === empty) {
                            val fill = Fill(color.toArgb(), null)
                            val style = LineStyle(fill)
                            composer.updateRememberedValue(style)
                            rememberedStyle = style
                        }
                        rememberLine(rememberedStyle as LineStyle, composer, 3078, 1018)
                    }
                    composer.endReplaceGroup()
                    val layers = arrayOf<ChartLayer>(rememberLineLayer(LineProvider(lines), composer))
                    val startAxis = ChartFactory.rememberVerticalAxis(composer)
                    val title = this.title
                    val bottomAxis = ChartFactory.rememberChartStyle(
                        seriesKey,
                        badgeColor,
                        badgeTextColor,
                        title,
                        0.0f,
                        composer,
                        16
                    )
                    val markerPosition = LabelPosition.AroundPoint
                    val marker = ChartFactory.rememberColumnLayer(composer)
                    val fadingEdges = rememberFadingEdges(composer)
                    val legendKey = this.legendKey
                    val legend: VerticalLegend?
                    if (legendKey == null) {
                        composer.startReplaceGroup(-833063799)
                        composer.endReplaceGroup()
                        legend = null
                    } else {
                        composer.startReplaceGroup(-833063798)
                        val context = composer.consume(LocalContext)
                        val labelComponent = ComponentFactory.rememberTextComponent(
                            ChartColors.current(composer).textColor,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            1022
                        )
                        val itemsInvalid = composer.changedInstance(legendKey) or
                            composer.changedInstance(colors) or
                            composer.changed(labelComponent) or
                            composer.changedInstance(context)
                        var rememberedItems = composer.rememberedValue()
                        if (itemsInvalid || rememberedItems === empty) {
                            // Legend entries come from ComposableLambda kind 0. With only two
                            // colors, the labels stored under legendKey must number at most two.
                            val legendItems = ComposableLambda(legendKey, colors, labelComponent, context, 0)
                            composer.updateRememberedValue(legendItems)
                            rememberedItems = legendItems
                        }
                        val items = rememberedItems as (Any?, Any?) -> Any?
                        val padding = Spacing(0.0f, AppSpacing.current(composer).small, 0.0f, 0.0f)
                        composer.startReplaceGroup(2043555913)
                        composer.startReplaceGroup(1753608096)
                        // The repeated 8.0f checks consume fixed slots, so the call count must not
                        // change between compositions.
                        val legendInvalid = composer.changed(items) or composer.changed(8.0f) or
                            composer.changed(8.0f) or composer.changed(8.0f) or composer.changed(padding)
                        var rememberedLegend = composer.rememberedValue()
                        if (legendInvalid || rememberedLegend === empty) {
                            rememberedLegend = VerticalLegend(items, padding)
                            composer.updateRememberedValue(rememberedLegend)
                        }
                        legend = rememberedLegend as VerticalLegend
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    val chart = rememberChart(layers, startAxis, bottomAxis, marker, legend, fadingEdges, composer, 7372)
                    // For example, 200 × 1.25 = 250 dp.
                    val chartSize = ChartFactory.chartWidth * 1.25f
                    val chartModifier = modifier.width(Dp(chartSize))
                    val zoomState = rememberZoomState(VisibleXRange(32.0), composer, 6, 12)
                    ChartHost(chart, modelProducer, chartModifier, null, zoomState, null, false, null, composer, 32768)
                    return done
                }
                composer.skipToGroupEnd()
                return done
            }

            else -> {
                // Restart lambda: re-run the composable with the updated changed flags.
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                val legendKey = this.legendKey
                val title = this.title
                // Restart path: re-invokes ChartCard with the stored values and the updated flags.
                ChartCard(modifier, modelProducer, seriesKey, legendKey, title, composer, flags)
                return done
            }
        }
    }
}
