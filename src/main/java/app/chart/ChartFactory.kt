/*
 * Builds the Vico pieces of a cartesian chart (a bottom axis, a start axis and a marker) by
 * driving the Composer by hand. Each builder reads composition locals and creates components
 * through callComposable. It caches its result in the composer's slots with rememberedValue and
 * updateRememberedValue, rebuilding only on first composition or when a changed() check reports a
 * different input. Slots are matched by position, so every composition must call the builders at
 * the same points and in the same order. ChartPanelContent calls the start axis, then the bottom
 * axis, then the marker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chart

import android.text.Layout
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.patrykandpatrick.vico.core.cartesian.axis.BaseAxis.Size.Auto as AxisSize
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis.ItemPlacer as BottomItemPlacer
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis.ItemPlacer as StartItemPlacer
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis.HorizontalLabelPosition as TickPosition
import com.patrykandpatrick.vico.core.common.Position.Vertical as VerticalLabelPosition
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisTickComponent
import com.patrykandpatrick.vico.core.common.LayeredComponent as rememberLayeredComponent
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.component.shapeComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.vicoTheme
import com.patrykandpatrick.vico.core.common.Insets as Spacing
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.component.Shadow
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter.Companion.decimal as DecimalValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter as ValueFormatter
import uitext.UiText
import uitext.asString
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker.LabelPosition
import com.patrykandpatrick.vico.core.common.shape.CorneredShape.Corner
import com.patrykandpatrick.vico.core.common.shape.CorneredShape as CornerShape
import com.patrykandpatrick.vico.core.common.shape.Shape
import app.compose.callComposable
import theme.LocalThemeColors
import java.text.DecimalFormat

object ChartFactory {
    /**
     * Base width in dp; ChartPanelContent multiplies it by 1.25, which gives a chart host 250 dp
     * wide.
     */
    const val chartWidth: Float = 200f

    /**
     * Returns the bottom axis. data and the context feed the label formatter, and stroke colors
     * the title text. tooltip fills the title's rectangular background, and extraData is the
     * optional title. fill becomes the third argument of HorizontalAxis.bottom unless bit 0x10 of
     * defaults is set.
     */
    fun rememberChartStyle(
        data: ExtraStore.Key<*>,
        tooltip: Color,
        stroke: Color,
        extraData: UiText?,
        fill: Float,
        composer: Composer,
        defaults: Int
    ): BottomAxis {
        // Bit 0x10 of defaults forces offset to 0. ChartPanelContent passes defaults = 16, and 16
        // and 0x10 = 16 is non-zero, so offset is 0 whatever fill is.
        var offset = fill
        if (defaults and 0x10 != 0) {
            offset = 0.0f
        }
        val context = composer.consume(LocalContext)
        // The formatter is remembered with no keys, so it is built from the data and context of
        // the first composition and then reused.
        var rememberedFormatter = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedFormatter === empty) {
            rememberedFormatter = LegendValueFormatter(data, context)
            composer.updateRememberedValue(rememberedFormatter)
        }
        val valueFormatter = rememberedFormatter as ValueFormatter
        val none = 0f
        // Only the top margin is set, 4 above the title. The inner padding is 8 at the start and
        // end and 2 at the top and bottom.
        val padding = Spacing(none, 4f, none, none)
        val horizontal = 8f
        val vertical = 2f
        val label = callComposable(composer) { rememberTextComponent(
            stroke,
            margins = padding,
            padding = Spacing(horizontal, vertical, horizontal, vertical),
            background = shapeComponent(fill(tooltip), Shape.Rectangle),
        ) }
        val title: String?
        if (extraData == null) {
            // Both branches open a replace group with its own key, even the empty null branch.
            // Switching extraData between null and non-null then swaps the group instead of
            // shifting the slots that follow.
            composer.startReplaceGroup(1815126540)
            composer.endReplaceGroup()
            title = null
        } else {
            composer.startReplaceGroup(58552469)
            // The title text is recomputed on each composition where extraData is set, and the
            // changed(title) check below compares it by equality.
            title = callComposable(composer) { extraData.asString() }
            composer.endReplaceGroup()
        }
        // Outer group for the axis pieces. It is closed last, after the axis cache group, so the
        // closing order must mirror the opening order.
        composer.startReplaceGroup(1172847707)
        val line = callComposable(composer) { rememberAxisLineComponent() }
        val axisLabel = callComposable(composer) { rememberAxisLabelComponent() }
        val tick = callComposable(composer) { rememberAxisTickComponent() }
        composer.startReplaceGroup(-1238713703)
        var rememberedPlacer = composer.rememberedValue()
        // The aligned placer and the Auto size below take no inputs, so each is created once per
        // slot and reused.
        if (rememberedPlacer === empty) {
            rememberedPlacer = BottomItemPlacer.aligned()
            composer.updateRememberedValue(rememberedPlacer)
        }
        val itemPlacer = rememberedPlacer as BottomItemPlacer
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1238711350)
        var rememberedSize = composer.rememberedValue()
        if (rememberedSize === empty) {
            rememberedSize = AxisSize()
            composer.updateRememberedValue(rememberedSize)
        }
        val size = rememberedSize as AxisSize
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1238705798)
        // Each changed() call takes the next slot and compares it with the value stored there last
        // time. Even the constant 4.0f must stay in the chain so later slots line up. The order
        // mirrors the HorizontalAxis.bottom arguments minus the null one, and any true result
        // rebuilds the axis.
        val invalid = composer.changed(line) or composer.changed(axisLabel) or composer.changed(offset) or
            composer.changed(valueFormatter) or composer.changed(tick) or composer.changed(4.0f) or
            composer.changed(itemPlacer) or composer.changed(size) or composer.changed(label) or
            composer.changed(title)
        var rememberedAxis = composer.rememberedValue()
        // A slot still holding Composer.Empty means first composition; otherwise the cached axis
        // is kept unless an input changed.
        if (invalid || rememberedAxis === empty) {
            rememberedAxis = HorizontalAxis.bottom(line, axisLabel, offset, valueFormatter, tick, 4f, null, itemPlacer, size, label, title)
            composer.updateRememberedValue(rememberedAxis)
        }
        val axis = rememberedAxis as BottomAxis
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        return axis
    }

    /**
     * Builds the start axis with outside ticks, centered labels and a decimal formatter. Its
     * guideline has sharp corners and uses the theme line color at 25 percent alpha, and the axis
     * is cached the same way as the bottom axis.
     */
    fun rememberVerticalAxis(composer: Composer): StartAxis {
        val tickPosition = TickPosition.Outside
        val corner = Corner.Sharp
        val guideline = callComposable(composer) { rememberAxisGuidelineComponent(
            fill(vicoTheme.lineColor.copy(alpha = 0.25f)),
            shape = CornerShape(corner, corner, corner, corner),
        ) }
        composer.startReplaceGroup(621015638)
        val line = callComposable(composer) { rememberAxisLineComponent() }
        val label = callComposable(composer) { rememberAxisLabelComponent() }
        val labelPosition = VerticalLabelPosition.Center
        val empty = Composer.Empty
        composer.startReplaceGroup(71541842)
        var rememberedFormatter = composer.rememberedValue()
        if (rememberedFormatter === empty) {
            // Shows at most two fraction digits and drops trailing zeros, and negatives get a
            // Unicode minus sign. For example, 2.0 gives 2, 3.456 gives 3.46, and -1.5 gives −1.5.
            // DecimalFormat(String) takes its decimal separator from the default locale.
            val format = DecimalFormat("#.##;\u2212#.##")
            val formatter = DecimalValueFormatter(format)
            composer.updateRememberedValue(formatter)
            rememberedFormatter = formatter
        }
        val valueFormatter = rememberedFormatter as ValueFormatter
        composer.endReplaceGroup()
        val tick = callComposable(composer) { rememberAxisTickComponent() }
        composer.startReplaceGroup(71549999)
        var rememberedPlacer = composer.rememberedValue()
        if (rememberedPlacer === empty) {
            val placer = StartItemPlacer.step()
            composer.updateRememberedValue(placer)
            rememberedPlacer = placer
        }
        val itemPlacer = rememberedPlacer as StartItemPlacer
        composer.endReplaceGroup()
        composer.startReplaceGroup(71552197)
        var rememberedSize = composer.rememberedValue()
        if (rememberedSize === empty) {
            rememberedSize = AxisSize()
            composer.updateRememberedValue(rememberedSize)
        }
        val size = rememberedSize as AxisSize
        composer.endReplaceGroup()
        composer.startReplaceGroup(71557704)
        // The two changed(null) calls pair with the two trailing null arguments of
        // VerticalAxis.start. The list follows that argument order minus tickPosition, one slot
        // per argument.
        val invalid = composer.changed(line) or composer.changed(label) or composer.changed(0.0f) or
            composer.changed(labelPosition) or composer.changed(valueFormatter) or composer.changed(tick) or
            composer.changed(4.0f) or composer.changed(guideline) or composer.changed(itemPlacer) or
            composer.changed(size) or composer.changed(null) or composer.changed(null)
        var rememberedAxis = composer.rememberedValue()
        if (invalid || rememberedAxis === empty) {
            val newAxis = VerticalAxis.start(
                line,
                label,
                0f,
                tickPosition,
                labelPosition,
                valueFormatter,
                tick,
                4f,
                guideline,
                itemPlacer,
                size,
                null,
                null,
            )
            composer.updateRememberedValue(newAxis)
            rememberedAxis = newAxis
        }
        val axis = rememberedAxis as StartAxis
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        return axis
    }

    /**
     * Builds the marker: a rounded, shadowed label bubble colored from LocalThemeColors, a
     * transparent guideline, and a MarkerLabelFormatter that wraps the indicator-colored inner
     * point. Unlike the axis builders, it opens no replace groups.
     */
    fun rememberColumnLayer(composer: Composer): ColumnChartLayer {
        val labelPosition = LabelPosition.AroundPoint
        val corner = Corner.Rounded
        val bubbleShape = CornerShape(corner, corner, corner, corner)
        val themeColors = LocalThemeColors
        val bubble = callComposable(composer) { rememberShapeComponent(
            fill(composer.consume(themeColors).markerBackgroundColor),
            bubbleShape,
            shadow = Shadow(4.0f, 0f, 2.0f, -1979711488),
        ) }
        val textColor = composer.consume(themeColors).markerTextColor
        val alignment = Layout.Alignment.ALIGN_CENTER
        val horizontal = 8f
        val vertical = 4f
        // Text is centered, padded 8 horizontally and 4 vertically, drawn on the bubble, and at
        // least 40 wide.
        val label = callComposable(composer) { rememberTextComponent(
            textColor,
            textAlignment = alignment,
            padding = Spacing(horizontal, vertical, horizontal, vertical),
            background = bubble,
            minWidth = TextComponent.MinWidth.fixed(40f),
        ) }
        val indicatorColor = composer.consume(themeColors).indicatorColor
        val shape = Shape.Rectangle
        val innerPoint = callComposable(composer) { rememberShapeComponent(fill(indicatorColor), shape) }
        val middlePoint = callComposable(composer) { rememberShapeComponent(fill(Color.Transparent), shape) }
        val outerPoint = callComposable(composer) { rememberShapeComponent(fill(Color.Transparent), shape) }
        // The filled inner point sits 5 inside the transparent middle layer, which sits 10 inside
        // the transparent outer layer, so the point is 15 in from the outer edge on each side.
        val innerSpacing = 5f
        val innerLayer = callComposable(composer) { rememberLayeredComponent(
            middlePoint,
            innerPoint,
            Spacing(innerSpacing, innerSpacing, innerSpacing, innerSpacing),
        ) }
        val outerSpacing = 10f
        val indicator = callComposable(composer) { rememberLayeredComponent(
            outerPoint,
            innerLayer,
            Spacing(outerSpacing, outerSpacing, outerSpacing, outerSpacing),
        ) }
        val guideline = callComposable(composer) { rememberAxisGuidelineComponent(fill(Color.Transparent)) }
        // A change in the indicator, label or guideline rebuilds the marker; the constant true
        // holds a slot like the other constants.
        val labelChanged = composer.changed(label)
        val invalid = composer.changed(indicator) or labelChanged or composer.changed(true) or
            composer.changed(guideline)
        var rememberedMarker = composer.rememberedValue()
        if (invalid || rememberedMarker === Composer.Empty) {
            val valueFormatter = MarkerLabelFormatter(innerPoint, 0)
            val position = LabelPosition.AroundPoint
            rememberedMarker = ColumnChartLayer(label, valueFormatter, guideline)
            composer.updateRememberedValue(rememberedMarker)
        }
        return rememberedMarker as ColumnChartLayer
    }
}
