/*
 * Draws a wrapping grid of tappable colour swatches, one per entry of the given and custom
 * colours, and marks the swatch that matches the selected colour. The grid keeps no state; the
 * caller holds the selection and updates it from the tap callback.
 */
package app.ui.palette

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.colorindicator.SelectedColorIndicator
import app.util.toHexString

/**
 * The preset board colours followed by [customColors], one swatch each; the swatch of
 * [selectedColor] shows its ring. A tap reports the swatch's colour.
 */
@Composable
fun ColorPalette(
    modifier: Modifier,
    colors: List<Color>,
    customColors: List<Color>,
    selectedColor: Color,
    onColorSelected: (Color) -> Unit = {},
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The custom colours come after the presets. A colour listed in both gets two swatches,
        // and both show the ring when it is selected.
        for (color in colors + customColors) {
            // Compares the packed ARGB integers, so two Colors that convert to the same 32-bit
            // sRGB value count as selected.
            val isSelected = color.toArgb() == selectedColor.toArgb()
            SelectedColorIndicator.colorIndicator(
                colorIndicator = color,
                isEnabled = isSelected,
                backgroundColor = MaterialTheme.colorScheme.surface,
                onClick = { onColorSelected(color) },
                modifier = Modifier
                    .size(40.dp)
                    .semantics {
                        // Screen readers announce the swatch by its hex code and its selected
                        // state, since the swatch has no text.
                        contentDescription = color.toHexString()
                        selected = isSelected
                    },
            )
        }
    }
}
