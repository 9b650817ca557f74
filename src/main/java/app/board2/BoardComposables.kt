/*
 * Draws two cells of the board's staggered grid from a HabitViewState: the board description in
 * half-transparent content color, and a card holding the board chart tinted with the board's own
 * color. Both assert that state.board is non-null, so they only fit a state that already holds a
 * board.
 */
package app.board2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import habit.HabitViewState
import app.ui.chart.ChartDefaults
import app.ui.theme.spacing
import app.util.BoardChart

@Composable
fun LazyStaggeredGridItemScope.BoardDescriptionItem(state: HabitViewState) {
    Text(
        text = state.board!!.description,
        modifier = Modifier.fillMaxWidth().padding(top = spacing().small),
        color = LocalContentColor.current.copy(alpha = 0.5f)
    )
}

@Composable
fun LazyStaggeredGridItemScope.BoardChartItem(state: HabitViewState) {
    Column {
        Card(modifier = Modifier.padding(top = spacing().small).weight(1f)) {
            // The default chart style is kept except for its stroke width, and the board's stored
            // color value is wrapped in a Compose Color for the chart.
            val style = ChartDefaults.chartStyle().copy(strokeWidth = ChartDefaults.StrokeWidth)
            BoardChart(
                Modifier.fillMaxWidth().padding(spacing().medium),
                state.graphData,
                state.daysOfWeek,
                Color(state.board!!.color),
                style
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
