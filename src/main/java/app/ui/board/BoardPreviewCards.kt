/*
 * Draws a board as a grid card or as a week row. Both paint its normalized logs as cells in the
 * board's colour, laid out row by row.
 */
package app.ui.board

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import board.UiBoard
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * A board as a card in the grid layout: its name over its cells, each shaded by its logged share.
 */
@Composable
fun BoardCard(board: UiBoard, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(board.name, style = MaterialTheme.typography.titleSmall)
            // Ten columns whatever the cell count; the rows share the 48 dp height.
            BoardCells(board, columns = 10, modifier = Modifier.fillMaxWidth().height(48.dp))
        }
    }
}

/**
 * A board as a row in the list layout: its name, the week's days in the given order, and its cells.
 */
@Composable
fun BoardWeekCard(board: UiBoard, days: List<DayOfWeek>, modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(board.name, style = MaterialTheme.typography.titleSmall)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                days.forEach { Text(it.getDisplayName(TextStyle.NARROW, Locale.getDefault()), style = MaterialTheme.typography.labelSmall) }
            }
            // One column per shown day; coerceAtLeast keeps an empty day list from dividing by
            // zero columns.
            BoardCells(board, columns = days.size.coerceAtLeast(1), modifier = Modifier.fillMaxWidth().height(24.dp))
        }
    }
}

@Composable
private fun BoardCells(board: UiBoard, columns: Int, modifier: Modifier) {
    val color = Color(board.colorValue)
    val cells = board.normalizedLogs
    Canvas(modifier) {
        // Rounds up: 23 cells over 10 columns give (23 + 9) / 10 = 3 rows, the last holding 3
        // cells.
        val rows = (cells.size + columns - 1) / columns
        // No cells means no rows, so nothing is drawn rather than dividing the height by zero.
        if (rows == 0) return@Canvas
        val cell = Size(size.width / columns, size.height / rows)
        // Cell index 12 with 10 columns sits in column 2, row 1. The shade is clamped, so a share
        // of 0 draws at alpha 0.15, a share of 0.5 at 0.575 and anything over 1 at full colour.
        // Each square fills 90% of its slot, leaving a gap.
        cells.forEachIndexed { index, share ->
            drawRect(
                color = color.copy(alpha = 0.15f + 0.85f * share.coerceIn(0f, 1f)),
                topLeft = Offset((index % columns) * cell.width, (index / columns) * cell.height),
                size = Size(cell.width * 0.9f, cell.height * 0.9f),
            )
        }
    }
}
