package app.chart

import android.text.Layout
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import axes.AxisSize
import axes.AxisStep
import axes.BottomAxis
import axes.BottomItemPlacer
import axes.ItemPlacerConfig
import axes.StartAxis
import axes.StartItemPlacer
import axes.TickPosition
import axes.VerticalLabelPosition
import axisdefaults.AxisDefaults
import chartcolors.ChartColors
import chartcommon.Spacing
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import components.Shadow
import components.TextMinWidth
import factory.ComponentFactory
import formatters.DecimalValueFormatter
import formatters.ValueFormatter
import labels.UiText
import markers.LabelPosition
import shapes.Corner
import shapes.CornerShape
import shapes.UniformCornerShape
import textres.TextResources
import theme.LocalThemeColors
import java.text.DecimalFormat

object ChartFactory {
    /**
     * Base width in dp. ChartPanelContent scales it by 1.25 to 250 dp.
     */
    const val chartWidth: Float = 200f

    fun rememberChartStyle(
        data: ExtraStore.Key<*>,
        tooltip: Color,
        stroke: Color,
        extraData: UiText?,
        fill: Float,
        composer: Composer,
        defaults: Int
    ): BottomAxis {
        var offset = fill
        // With bit 0x10 of defaults set, the fill argument is ignored and 0 is used.
        if (defaults and 0x10 != 0) {
            offset = 0.0f
        }
        val context = composer.consume(LocalContext)
        var rememberedFormatter = composer.rememberedValue()
        val empty = Composer.Empty
        // Created only on the first composition. Later data keys or contexts don't replace the
        // remembered formatter.
        if (rememberedFormatter === empty) {
            rememberedFormatter = LegendValueFormatter(data, context)
            composer.updateRememberedValue(rememberedFormatter)
        }
        val valueFormatter = rememberedFormatter as ValueFormatter
        val none = 0f
        val padding = Spacing(none, 4f, none, none)
        val horizontal = 8f
        val vertical = 2f
        val label = ComponentFactory.rememberTextComponent(
            stroke,
            0L,
            null,
            padding,
            Spacing(horizontal, vertical, horizontal, vertical),
            ComponentFactory.shapeComponent(tooltip, CornerShape.Rectangle),
            null,
            composer,
            0,
            574
        )
        val title: String?
        if (extraData == null) {
            composer.startReplaceGroup(1815126540)
            composer.endReplaceGroup()
            title = null
        } else {
            composer.startReplaceGroup(58552469)
            title = TextResources.resolve(extraData, composer)
            composer.endReplaceGroup()
        }
        composer.startReplaceGroup(1172847707)
        val line = AxisDefaults.rememberAxisLine(composer)
        val axisLabel = AxisDefaults.rememberAxisLabel(composer)
        val tick = AxisDefaults.rememberAxisTick(composer)
        composer.startReplaceGroup(-1238713703)
        var rememberedPlacer = composer.rememberedValue()
        if (rememberedPlacer === empty) {
            rememberedPlacer = BottomItemPlacer()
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
        // Every changed() call reads and stores one slot, including the ones for constants. The
        // number and order of these calls must stay the same on every composition.
        val invalid = composer.changed(line) or composer.changed(axisLabel) or composer.changed(offset) or
            composer.changed(valueFormatter) or composer.changed(tick) or composer.changed(4.0f) or
            composer.changed(itemPlacer) or composer.changed(size) or composer.changed(label) or
            composer.changed(title)
        var rememberedAxis = composer.rememberedValue()
        // The axis is rebuilt when any input differs from the last composition, and reused
        // otherwise.
        if (invalid || rememberedAxis === empty) {
            rememberedAxis = BottomAxis(line, axisLabel, offset, valueFormatter, tick, itemPlacer, size, label, title)
            composer.updateRememberedValue(rememberedAxis)
        }
        val axis = rememberedAxis as BottomAxis
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        return axis
    }

    fun rememberVerticalAxis(composer: Composer): StartAxis {
        val tickPosition = TickPosition.Outside
        val corner = Corner.Sharp
        // The guideline is the theme line color at 25% alpha with sharp corners.
        val guideline = AxisDefaults.rememberAxisGuideline(
            ChartColors.current(composer).lineColor.copy(alpha = 0.25f),
            CornerShape(corner, corner, corner, corner),
            composer,
            250
        )
        composer.startReplaceGroup(621015638)
        val line = AxisDefaults.rememberAxisLine(composer)
        val label = AxisDefaults.rememberAxisLabel(composer)
        val labelPosition = VerticalLabelPosition.Center
        val empty = Composer.Empty
        composer.startReplaceGroup(71541842)
        var rememberedFormatter = composer.rememberedValue()
        if (rememberedFormatter === empty) {
            // Up to two decimals, trailing zeros dropped. Negatives use U+2212 instead of a
            // hyphen, so 2.0 shows "2" and -1.5 shows "−1.5".
            val format = DecimalFormat("#.##;\u2212#.##")
            val formatter = DecimalValueFormatter(format)
            composer.updateRememberedValue(formatter)
            rememberedFormatter = formatter
        }
        val valueFormatter = rememberedFormatter as ValueFormatter
        composer.endReplaceGroup()
        val tick = AxisDefaults.rememberAxisTick(composer)
        composer.startReplaceGroup(71549999)
        var rememberedPlacer = composer.rememberedValue()
        if (rememberedPlacer === empty) {
            // Created only once, so the Auto step set here holds for the lifetime of this
            // composition slot.
            val step = AxisStep.Auto
            val config = ItemPlacerConfig()
            config.step = step
            val placer = StartItemPlacer(config)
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
        // Constants and nulls are passed to changed() too, keeping the slot sequence fixed. Change
        // it only by editing both the calls and the constructor inputs together.
        val invalid = composer.changed(line) or composer.changed(label) or composer.changed(0.0f) or
            composer.changed(labelPosition) or composer.changed(valueFormatter) or composer.changed(tick) or
            composer.changed(4.0f) or composer.changed(guideline) or composer.changed(itemPlacer) or
            composer.changed(size) or composer.changed(null) or composer.changed(null)
        var rememberedAxis = composer.rememberedValue()
        if (invalid || rememberedAxis === empty) {
            val newAxis = StartAxis(
                line,
                label,
                tickPosition,
                labelPosition,
                valueFormatter,
                tick,
                guideline,
                itemPlacer,
                size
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
     * Marker with a rounded, shadowed label bubble at least 40 wide. Its indicator is an
     * indicator-colored point inside two transparent layers padded 5 and 10.
     */
    fun rememberColumnLayer(composer: Composer): ColumnChartLayer {
        val labelPosition = LabelPosition.AroundPoint
        val corner = Corner.Rounded
        val bubbleShape = UniformCornerShape(corner)
        val themeColors = LocalThemeColors
        val bubble = ComponentFactory.rememberShapeComponent(
            composer.consume(themeColors).markerBackgroundColor,
            bubbleShape,
            Shadow(4.0f, 0, 2.0f, -1979711488),
            composer,
            60
        )
        val textColor = composer.consume(themeColors).markerTextColor
        val alignment = Layout.Alignment.ALIGN_CENTER
        val horizontal = 8f
        val vertical = 4f
        val label = ComponentFactory.rememberTextComponent(
            textColor,
            0L,
            alignment,
            null,
            Spacing(horizontal, vertical, horizontal, vertical),
            bubble,
            TextMinWidth(40),
            composer,
            3072,
            118
        )
        val indicatorColor = composer.consume(themeColors).indicatorColor
        val shape = CornerShape.Rectangle
        val innerPoint = ComponentFactory.rememberShapeComponent(indicatorColor, shape, null, composer, 124)
        val middlePoint = ComponentFactory.rememberShapeComponent(Color.Transparent, shape, null, composer, 125)
        val outerPoint = ComponentFactory.rememberShapeComponent(Color.Transparent, shape, null, composer, 125)
        val innerSpacing = 5f
        val innerLayer = ComponentFactory.rememberLayeredComponent(
            middlePoint,
            innerPoint,
            Spacing(innerSpacing, innerSpacing, innerSpacing, innerSpacing),
            composer
        )
        val outerSpacing = 10f
        val indicator = ComponentFactory.rememberLayeredComponent(
            outerPoint,
            innerLayer,
            Spacing(outerSpacing, outerSpacing, outerSpacing, outerSpacing),
            composer
        )
        val guideline = AxisDefaults.rememberAxisGuideline(Color.Transparent, null, composer, 255)
        val labelChanged = composer.changed(label)
        // The marker is rebuilt only when the indicator, label or guideline change. The constant
        // true keeps the slot count fixed.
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
