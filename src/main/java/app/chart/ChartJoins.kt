package app.chart

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.graph.AxisLabel
import app.graph.DayLabel
import app.graph.TextLabel
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.common.AdditionScope
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.LegendItem
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shape.Shape
import uitext.UiText
import uitext.asString

/** The chart's bottom axis. */
typealias BottomAxis = HorizontalAxis<Axis.Position.Horizontal.Bottom>

/** The chart's start axis. */
typealias StartAxis = VerticalAxis<Axis.Position.Vertical.Start>

/** The bottom axis's labels: the x value's place in the labels stored under [key]. */
class LegendValueFormatter(val key: ExtraStore.Key<*>, val context: Context) : CartesianValueFormatter {
    override fun format(context: CartesianMeasuringContext, value: Double, verticalAxisPosition: Axis.Position.Vertical?): CharSequence {
        val label = (context.model.extraStore.getOrNull(key) as? List<*>)?.getOrNull(value.toInt())
        return when (label) {
            is DayLabel -> label.text
            is TextLabel -> label.text
            is UiText -> label.asString(this.context)
            else -> " "
        }
    }
}

/** The marker's indicator: [point] in the marked line's colour. */
class MarkerLabelFormatter(val point: ShapeComponent, val kind: Int) : (Int) -> Component {
    override fun invoke(color: Int): Component = point.copy(fill = Fill(color))
}

/**
 * The legend's entries (the legend lambda of the chart panel): one per label stored under [key],
 * each with the colour of its line.
 */
class LegendLabels(
    val key: ExtraStore.Key<*>,
    val colors: List<Color>,
    val labelComponent: TextComponent,
    val context: Context,
) : (AdditionScope<LegendItem>, ExtraStore) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AdditionScope<LegendItem>, extraStore: ExtraStore) {
        (extraStore[key] as List<UiText>).forEachIndexed { index, label ->
            scope.add(LegendItem(ShapeComponent(Fill(colors[index].toArgb()), Shape.Rectangle), labelComponent, label.asString(context)))
        }
    }
}
