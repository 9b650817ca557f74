/*
 * Renders the body of the colour sheet and the unit dropdown. Each pick is written into
 * caller-owned state, the popup is closed, and the pick is then reported as a UiEvent. These
 * functions only write the visibility flags and never read them.
 */
package app.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.callbacks.UiEvent
import app.reminder.editor.ColorPickerPanel
import app.reminder.editor.ReminderUnit

@Composable
fun ColumnScope.ColorSheetContent(
    onUiEvent: (UiEvent) -> Unit,
    selectedColor: MutableState<Color>,
    showColorSheet: MutableState<Boolean>,
) {
    // The callback is remembered per onUiEvent, so recompositions pass the same lambda instance to
    // the picker.
    val onColorChange = remember(onUiEvent) {
        { color: Color ->
            selectedColor.value = color
            showColorSheet.value = false
            onUiEvent(UiEvent.SelectColor(color))
        }
    }
    ColorPickerPanel(
        colorValue = selectedColor.value,
        onColorSelected = onColorChange,
        modifier = Modifier,
    )
}

@Composable
fun ColumnScope.UnitMenuContent(
    onUiEvent: (UiEvent) -> Unit,
    selectedUnit: MutableState<ReminderUnit?>,
    showUnitMenu: MutableState<Boolean>,
) {
    // One item per ReminderUnit entry, in declaration order, and each click callback is remembered
    // per unit.
    for (unit in ReminderUnit.entries) {
        DropdownMenuItem(
            text = { Text(text = unit.label) },
            onClick = remember(unit, onUiEvent) {
                {
                    selectedUnit.value = unit
                    showUnitMenu.value = false
                    onUiEvent(UiEvent.SelectUnit(unit))
                }
            },
        )
    }
}
