/*
 * Renders a Vico line chart by acting as a two-argument composable function whose behavior depends
 * on kind. Kind 0 is the content body. It reads theme colors and builds two line styles, takes the
 * axes and marker from ChartFactory, and adds an optional legend. It then hands the chart and
 * modelProducer to the chart host. Any other kind re-invokes ChartCard with the captured
 * arguments. The two constructors differ in parameter order and in the kind they set, and both
 * paths cast p1 to Composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chart

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import app.compose.callComposable
import app.ui.theme.spacing
import theme.LocalThemeColors as LocalCustomColors
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberFadingEdges
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import app.charts.ChartCard
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets as Spacing
import com.patrykandpatrick.vico.core.common.VerticalLegend
import com.patrykandpatrick.vico.core.common.AdditionScope
import com.patrykandpatrick.vico.core.common.LegendItem
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer as ModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import uitext.UiText
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer as ChartLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.LineProvider
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer.LineFill as LineStyle
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition
import theme.LocalThemeColors
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost as ChartHost
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext

class ChartPanelContent : (Any?, Any?) -> Any? {
    /**
     * Set only by the constructors: 0 selects the content body and 1 selects the ChartCard path,
     * which also handles any other value.
     */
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
     * The trailing Int is not stored. The other parameters follow the order in which ChartCard
     * receives them.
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
                // Skips when the low two bits of changed equal 2, the runtime's signal that
                // nothing changed. Otherwise the body runs and returns before reaching
                // skipToGroupEnd.
                if (composer.shouldExecute(changed and 3 != 2, 1 and changed)) {
                    val themeColors = LocalThemeColors
                    val badgeColor = composer.consume(themeColors).badgeColor
                    val badgeTextColor = composer.consume(themeColors).badgeTextColor
                    // LocalCustomColors is theme.LocalThemeColors imported under another name, so
                    // accent comes from the same palette as the other colors.
                    val accent = composer.consume(LocalCustomColors).accent
                    val seriesColor = composer.consume(themeColors).seriesColor
                    // Index 0 is accent and index 1 is seriesColor. The lines and the legend both
                    // follow this order.
                    val colors = listOf(accent, seriesColor)
                    composer.startReplaceGroup(1912762946)
                    val empty = Composer.Empty
                    // Each color gets its own positional slot inside the group. Each style is
                    // built once from the color seen on first composition and then reused.
                    val lines = colors.map { color ->
                        var rememberedStyle = composer.rememberedValue()
                        if (rememberedStyle === empty) {
                            val fill = Fill(color.toArgb())
                            val style = LineStyle.single(fill)
                            composer.updateRememberedValue(style)
                            rememberedStyle = style
                        }
                        callComposable(composer) { LineCartesianLayer.rememberLine(rememberedStyle as LineStyle) }
                    }
                    composer.endReplaceGroup()
                    // All lines go into one line layer, and LineProvider.series hands them to the
                    // model's series in list order.
                    val layers = arrayOf<ChartLayer<*>>(callComposable(composer) { rememberLineCartesianLayer(LineProvider.series(lines)) })
                    val startAxis = ChartFactory.rememberVerticalAxis(composer)
                    val title = this.title
                    // defaults = 16 sets bit 0x10, so rememberChartStyle uses offset 0 regardless
                    // of the fill argument.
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
                    // These ChartFactory calls must keep their order (start axis, bottom axis,
                    // marker) because each caches in positional slots.
                    val marker = ChartFactory.rememberColumnLayer(composer)
                    val fadingEdges = callComposable(composer) { rememberFadingEdges() }
                    val legendKey = this.legendKey
                    val legend: VerticalLegend<CartesianMeasuringContext, CartesianDrawingContext>?
                    if (legendKey == null) {
                        // Both legend branches open a replace group with its own key, so toggling
                        // legendKey between null and non-null does not misalign later slots.
                        composer.startReplaceGroup(-833063799)
                        composer.endReplaceGroup()
                        legend = null
                    } else {
                        composer.startReplaceGroup(-833063798)
                        val context = composer.consume(LocalContext)
                        val labelComponent = callComposable(composer) { rememberTextComponent(vicoTheme.textColor) }
                        // Items are rebuilt when the key or color list instance, the label
                        // component or the context changes.
                        val itemsInvalid = composer.changedInstance(legendKey) or
                            composer.changedInstance(colors) or
                            composer.changed(labelComponent) or
                            composer.changedInstance(context)
                        var rememberedItems = composer.rememberedValue()
                        if (itemsInvalid || rememberedItems === empty) {
                            // Legend entries come from LegendLabels (ComposableLambda kind 0). With only two
                            // colors, the labels stored under legendKey must number at most two.
                            val legendItems = LegendLabels(legendKey, colors, labelComponent, context)
                            composer.updateRememberedValue(legendItems)
                            rememberedItems = legendItems
                        }
                        val items = rememberedItems as (Any?, Any?) -> Any?
                        val padding = Spacing(0.0f, callComposable(composer) { spacing() }.small.value, 0.0f, 0.0f)
                        // Two more groups open here. Together with the non-null branch's group
                        // they make three, which the three endReplaceGroup calls below close in
                        // reverse order.
                        composer.startReplaceGroup(2043555913)
                        composer.startReplaceGroup(1753608096)
                        // 8.0f is checked three times to pair one slot with each of the three 8f
                        // arguments of VerticalLegend.
                        val legendInvalid = composer.changed(items) or composer.changed(8.0f) or
                            composer.changed(8.0f) or composer.changed(8.0f) or composer.changed(padding)
                        var rememberedLegend = composer.rememberedValue()
                        if (legendInvalid || rememberedLegend === empty) {
                            // The cast is unchecked at run time because both sides are
                            // two-argument functions on the JVM. The real argument types are
                            // checked only when the legend invokes the items.
                            rememberedLegend = VerticalLegend<CartesianMeasuringContext, CartesianDrawingContext>(items as AdditionScope<LegendItem>.(ExtraStore) -> Unit, 8f, 8f, 8f, padding)
                            composer.updateRememberedValue(rememberedLegend)
                        }
                        legend = rememberedLegend as VerticalLegend<CartesianMeasuringContext, CartesianDrawingContext>
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                    // When legendKey is null, legend is null and the chart draws no legend.
                    val chart = callComposable(composer) { rememberCartesianChart(*layers, startAxis = startAxis, bottomAxis = bottomAxis, marker = marker, legend = legend, fadingEdges = fadingEdges) }
                    // 200 × 1.25 = 250, a fixed width in dp added to the caller's modifier.
                    val chartSize = ChartFactory.chartWidth * 1.25f
                    val chartModifier = modifier.width(Dp(chartSize))
                    val zoomState = callComposable(composer) { rememberVicoZoomState(initialZoom = Zoom.x(32.0)) }
                    // A null animationSpec and animateIn = false make model updates and the first
                    // draw appear without animation.
                    callComposable(composer) { ChartHost(chart, modelProducer, chartModifier, zoomState = zoomState, animationSpec = null, animateIn = false) }
                    return done
                }
                // Reached only when skipping, so the runtime keeps this group's previous output.
                composer.skipToGroupEnd()
                return done
            }

            else -> {
                // Restart lambda: re-run the composable with the updated changed flags.
                val composer = p1 as Composer
                // p2 is not read on this path. The captured modifier, producer, keys and title go
                // straight to ChartCard.
                val flags = updateChangedFlags(1)
                val legendKey = this.legendKey
                val title = this.title
                ChartCard(modifier, modelProducer, seriesKey, legendKey, title, composer, flags)
                return done
            }
        }
    }
}
