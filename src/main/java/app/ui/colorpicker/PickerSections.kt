/*
 * Stateless Compose sections for a color and unit settings screen: a row with a color swatch, its
 * label and a change button; a picker column; and a unit and minimum-amount input row. None of
 * them holds state. The caller owns the selected color, the expanded flag, and the unit and amount
 * text, and receives every edit through the callbacks. In the picker, isExpanded is passed to the
 * grid and also controls whether the custom color button is shown, so toggling it in the caller
 * switches both together.
 */
package app.ui.colorpicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.theme.spacing
import board.BoardHelpers
import cards.PreviewCard
import colorgrid.ColorPickerGrid
import colors.colorLabel
import components.ColorPickerHeader
import components.CustomColorButton
import components.FrequencyPreview

@Composable
fun showColorLabel(
    color: Color,
    onChange: () -> Unit,
    modifier: Modifier
) {
    // Color swatch, its label and a change button
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 12 dp square filled with the color itself, so the swatch matches the label
        // beside it.
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(color, RectangleShape)
        )

        Text(
            text = colorLabel(color),
            modifier = Modifier.padding(start = spacing().small)
        )

        // Only forwards the click to onChange; this row never opens the picker itself.
        Button(
            onClick = onChange,
            modifier = Modifier.padding(start = spacing().medium)
        ) {
            Text("Change")
        }
    }
}

@Composable
fun showColorPicker(
    isExpanded: Boolean,
    showCustomColorUi: () -> Unit,
    showColorWheel: () -> Unit,
    color: Color,
    onColorSelected: (Color) -> Unit,
    colorOptions: List<Color>,
    frequencies: List<Long>,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
    ) {
        ColorPickerHeader()

        // The preview draws the supplied frequencies together with the currently selected color.
        PreviewCard {
            FrequencyPreview(frequencies, color)
        }

        // Color grid
        ColorPickerGrid(
            Modifier.fillMaxWidth().padding(top = spacing().medium),
            isExpanded,
            color,
            colorOptions,
            onColorSelected,
            showCustomColorUi
        )

        // Animates the custom color button in and out as isExpanded changes; tapping it calls
        // showColorWheel.
        AnimatedVisibility(
            visible = isExpanded
        ) {
            CustomColorButton(color, showColorWheel)
        }
    }
}

@Composable
fun showUnitSelector(
    unit: String,
    onUnitChanged: (String) -> Unit,
    minLogAmount: String,
    onLogAmountChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val item = modifier
    Row(modifier = item, horizontalArrangement = Arrangement.spacedBy(spacing().medium)) {
        // Both fields use weight 1f, so they split the row's width equally after the medium gap
        // between them.
        OutlinedTextField(
            value = unit,
            onValueChange = onUnitChanged,
            modifier = Modifier.weight(1f),
            label = { Text("Unit") },
            singleLine = true,
            maxLines = 1
        )

        // Displays minLogAmount after BoardHelpers.formatAmount, so onLogAmountChange receives the
        // edited text that started from the formatted value. The Decimal keyboard only suggests
        // digits and does not filter what is typed.
        OutlinedTextField(
            value = BoardHelpers.formatAmount(minLogAmount),
            onValueChange = onLogAmountChange,
            modifier = Modifier.weight(1f),
            label = { Text("Minimum log amount") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            maxLines = 1
        )
    }
}
