package boardui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.board2.BoardLogs
import app.ui.board2.LogBar
import board.UiBoard

/** A board card's body: the bars of its current week, in the board's colour. */
@Composable
fun BoardCardBody(model: UiBoard, modifier: Modifier) {
    BoardLogs(modifier.fillMaxWidth(), model.logs, model.bars.map { false }, Color(model.color))
}

/**
 * A board card's row of figures, by [kind]: 0 the total with its unit, 1 the total, 2 the
 * description.
 */
@Composable
fun RowScope.BoardActionButtons(model: UiBoard, kind: Int) {
    when (kind) {
        0 -> LogBar(model.total, model.unit)
        1 -> LogBar(model.total, "")
        else -> Text(model.description)
    }
}
