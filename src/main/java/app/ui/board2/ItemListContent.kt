/*
 * Shows a board's log chart at full width below a medium gap, followed by its description. It runs
 * as the content of an animated visibility.
 */
package app.ui.board2

import androidx.compose.ui.unit.dp
import app.ui.theme.SpacingDefaults
import board.UiBoard
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun AnimatedVisibilityScope.ItemListContent(board: UiBoard, values: List<Any>, color: Color) {
    Column {
        // board.logs takes the slot that CardWithWeightContent fills with values, and values takes
        // the slot of referenceValues.
        BoardLogs(
            Modifier
                .padding(top = SpacingDefaults.defaultSpacing.medium.dp)
                .fillMaxWidth(),
            board.logs,
            values,
            color,
        )
        BoardDescription(null, board.description, null)
    }
}
