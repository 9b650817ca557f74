/*
 * Lays colour options out as a grid of 32dp circles, eight per row, with the colour equal to color
 * ringed. The grid keeps no state: both expansion and selection come back from the caller through
 * isExpanded and color after showMore or onColorSelected runs.
 */
package colorgrid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** Colours shown per row, and the rows shown while the grid is collapsed. */
private const val PER_ROW = 8

/**
 * The offered [options] in rows; a tap selects one. Collapsed, the grid shows its first row and
 * a "More" button that asks for the rest through [showMore].
 */
@Composable
fun ColorPickerGrid(
    modifier: Modifier,
    isExpanded: Boolean,
    color: Color,
    options: List<Color>,
    onColorSelected: (Color) -> Unit,
    showMore: () -> Unit,
) {
    // When collapsed, only the first PER_ROW options are kept: with 20 options it shows 8, and
    // when expanded all 20 are shown.
    val shown = if (isExpanded) options else options.take(PER_ROW)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked leaves a shorter last row, so 20 options give rows of 8, 8 and 4; an empty list
        // draws no rows.
        shown.chunked(PER_ROW).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { option ->
                    val isSelected = option == color
                    // Padding sits between the border and the background, so the ring is drawn at
                    // 32dp and the fill stays 4dp inside it. Every swatch has the same
                    // description, so screen readers tell them apart only by the selected state.
                    Box(
                        Modifier.size(32.dp)
                            .semantics { contentDescription = "Color"; selected = isSelected }
                            .border(BorderStroke(if (isSelected) 3.dp else 0.dp, MaterialTheme.colorScheme.onSurface), CircleShape)
                            .padding(4.dp)
                            .background(option, CircleShape)
                            .clickable { onColorSelected(option) },
                    )
                }
            }
        }
        // More appears only when the grid is collapsed and something is hidden, so with exactly 8
        // options there is no button.
        if (!isExpanded && options.size > PER_ROW) {
            TextButton(onClick = showMore) { Text("More") }
        }
    }
}
