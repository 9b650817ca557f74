/*
 * Shows every PaletteColors colour as a 32dp circle in one row. A tap first stores the colour in
 * the controller, whose selectedColor is Compose state, so the ring moves to the tapped swatch on
 * recomposition. It then calls onColorChanged.
 */
package colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.theme.PaletteColors
import colorcontrol.ColorPickerController

/**
 * The palette's colours as swatches; a tap selects one in [controller] and hands it on. The
 * selected swatch is ringed. [scrollable] lets a row wider than its space scroll.
 */
@Composable
fun ColorPicker(
    modifier: Modifier,
    controller: ColorPickerController,
    scrollable: Boolean,
    onColorChanged: (Color) -> Unit,
) {
    // The scroll state is remembered here, so the scroll position survives recomposition.
    val rowModifier = if (scrollable) modifier.horizontalScroll(rememberScrollState()) else modifier
    Row(rowModifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        PaletteColors.colors.forEach { color ->
            val ring = if (color == controller.selectedColor) MaterialTheme.colorScheme.onSurface else Color.Transparent
            // Each swatch gets a 2dp border that stays transparent unless its colour equals
            // controller.selectedColor, so nothing is ringed while that is null.
            Box(
                Modifier.size(32.dp).border(2.dp, ring, CircleShape).background(color, CircleShape)
                    .clickable { controller.selectColor(color); onColorChanged(color) }
            )
        }
    }
}
