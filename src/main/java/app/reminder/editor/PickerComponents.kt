/*
 * Compose editors for choosing a color and a habit unit. ColorPickerPanel holds a working color,
 * hue, that the palette, the wheel (ColorLabel), the hex field and the RGB fields all read and
 * overwrite, and it hands that color to the caller only when Select is pressed. ColorModeSelector
 * switches which of the three editors is visible. The hex and RGB editors seed their text from the
 * working color when they enter composition and push each valid parse back up. UnitPicker lists
 * units as SelectableItem rows matched by symbol, plus a free-text custom unit that is applied
 * through its own button.
 */
package app.reminder.editor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.callbacks.ColorPainter
import app.defaults.DefaultHabits
import app.habit.editor.HabitUnit
import uitext.StringResource
import app.ui.palette.ColorPalette
import app.ui.picker.ColorWheel
import app.ui.theme.SpacingDefaults
import app.util.toHexString
import app.vector.VectorSupport
import app.ui.theme.ButtonDefaults as ThemeButtonDefaults

/**
 * Edits stay local until Select is pressed: the child editors only change hue, and onColorSelected
 * fires once per button press with whatever hue holds at that moment, so pressing twice reports
 * the same color twice.
 */
@Composable
fun ColorPickerPanel(
    colorValue: Color,
    onColorSelected: (Color) -> Unit,
    modifier: Modifier = Modifier
) {
    // Not keyed, so the chosen mode survives a change of colorValue, and a fresh panel always
    // opens on the wheel.
    var mode by remember { mutableStateOf(ColorMode.WHEEL) }
    // Keyed on colorValue: when the caller passes a different color, hue resets to it and any
    // unconfirmed edit is dropped.
    var hue by remember(colorValue) { mutableStateOf(colorValue) }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = SpacingDefaults.currentSpacing(currentComposer).large.dp)
        ) {
            // The palette receives the current hue and writes its pick straight into hue, the same
            // state the three mode editors below read and write.
            ColorPalette(Modifier.fillMaxWidth(), DefaultHabits.list.value, emptyList(), hue) { hue = it }

            // Mode selector (wheel / hex / rgb)
            ColorModeSelector(
                mode = mode,
                onSelect = { mode = it },
                modifier = Modifier.padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
            )

            // Active picker mode
            AnimatedVisibility(
                visible = (mode == ColorMode.WHEEL),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                ColorLabel(hue, { hue = it })
            }

            // AnimatedVisibility removes its content once the exit finishes, so the hex and RGB
            // editors are rebuilt each time their mode is shown and take their starting text from
            // hue at that moment.
            AnimatedVisibility(
                visible = (mode == ColorMode.HEX),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                HexColorField(hue, { hue = it }, Modifier)
            }

            AnimatedVisibility(visible = (mode == ColorMode.RGB)) {
                RgbColorFields(hue, { hue = it }, Modifier)
            }

            // This is the only place the panel reports outward; the child editors' callbacks only
            // update hue.
            Button(
                onClick = { onColorSelected(hue) },
                modifier = Modifier
                    .padding(vertical = SpacingDefaults.currentSpacing(currentComposer).large.dp)
                    .height(ThemeButtonDefaults.currentButtonStyle(currentComposer).height.dp)
                    .fillMaxWidth()
            ) {
                Text("Select")
            }
        }
    }
}

/**
 * selectedMode is remembered once from the initial mode and afterwards changes only through this
 * menu, so a later change to the mode argument does not change the button label. Picking an entry
 * updates the label, closes the menu and then calls onSelect, in that order.
 */
@Composable
fun ColorModeSelector(
    mode: ColorMode,
    onSelect: (ColorMode) -> Unit,
    modifier: Modifier = Modifier
) {
    val selectedMode = remember { mutableStateOf(mode) }
    val expanded = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        OutlinedButton(onClick = { expanded.value = true }) {
            Text(selectedMode.value.name)
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            // One item per ColorMode entry, labelled with the raw enum name, for example WHEEL.
            ColorMode.entries.forEach { entry ->
                DropdownMenuItem(
                    text = { Text(entry.name) },
                    onClick = {
                        selectedMode.value = entry
                        expanded.value = false
                        onSelect(entry)
                    }
                )
            }
        }
    }
}

/**
 * Shows the resolved string at half opacity and adds nothing else to the modifier it is given.
 */
@Composable
fun ColorSwatchDivider(
    stringResource: StringResource,
    modifier: Modifier = Modifier
) {
    Text(
        text = VectorSupport.resolveLocalizedString(stringResource),
        modifier = modifier.alpha(0.5f)
    )
}

/**
 * onSelect is handed both to ColorPainter and to the RadioButton, so either path reports the same
 * selection, and the one selected flag drives both visuals.
 */
@Composable
fun SelectableItem(
    modifier: Modifier = Modifier,
    stringResource: StringResource,
    selected: Boolean,
    onSelect: () -> Unit
) {
    ColorPainter(
        selected = selected,
        onClick = onSelect,
        modifier = modifier
    ) {
        RadioButton(selected = selected, onClick = onSelect)
        Text(text = VectorSupport.resolveLocalizedString(stringResource))
    }
}

/**
 * Unit picker with a custom unit field.
 */
@Composable
fun UnitPicker(
    units: List<HabitUnit>,
    selectedHabitUnitSymbol: String,
    customUnitName: String,
    onSelect: (String) -> Unit,
    onCustomUnitChanged: (String) -> Unit,
    modifier: Modifier
) {
    // Keyed on customUnitName, so the draft text resets whenever the caller supplies a new custom
    // name, discarding unapplied typing.
    var customName by remember(customUnitName) { mutableStateOf(customUnitName) }
    Column(modifier = modifier) {
        Text(
            text = "Select Unit",
            modifier = Modifier.padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
        )

        OutlinedTextField(
            value = customName,
            onValueChange = { customName = it },
            modifier = Modifier.fillMaxWidth(),
            supportingText = { Text("Custom unit") }
        )

        // Typing alone reports nothing; only this button sends the draft, and it is disabled for
        // empty or whitespace-only text, so a blank name is never sent from here.
        Button(
            onClick = { onCustomUnitChanged(customName) },
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = SpacingDefaults.currentSpacing(currentComposer).small.dp),
            enabled = customName.isNotBlank()
        ) {
            Text("Apply")
        }

        // Fades the list out at its top and bottom edges
        val fadeBrush = Brush.verticalGradient(
            0f to Color.Transparent,
            0.1f to Color.Black,
            0.9f to Color.Black,
            1f to Color.Transparent
        )
        // The offscreen layer makes the DstIn rect blend only against the list's own pixels: the
        // gradient's alpha multiplies the content, so the top and bottom 10% of the list fade to
        // transparent while the middle 80% stays fully opaque. Without a separate layer the mask
        // would also cut into whatever was drawn behind the list.
        LazyColumn(
            modifier = Modifier
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    // Content has to be drawn before the mask, because DstIn keeps what is already
                    // there and scales it by the gradient's alpha.
                    drawContent()
                    drawRect(brush = fadeBrush, blendMode = BlendMode.DstIn)
                }
                .padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp),
            contentPadding = PaddingValues(vertical = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
        ) {
            // A row shows as selected when its symbol equals selectedHabitUnitSymbol, and tapping
            // it reports the symbol, not the label.
            items(units) { unit ->
                SelectableItem(
                    stringResource = unit.label,
                    selected = unit.symbol == selectedHabitUnitSymbol,
                    onSelect = { onSelect(unit.symbol) }
                )
            }
        }
    }
}

/**
 * Hex color input
 */
@Composable
fun HexColorField(
    colorValue: Color,
    onColorSelected: (Color) -> Unit,
    modifier: Modifier
) {
    val focusManager = LocalFocusManager.current
    // Remembered without a key, so later changes to colorValue do not rewrite the text. drop(1)
    // removes the first character of toHexString's result because the field renders "#" as its
    // prefix.
    var hex by remember { mutableStateOf(colorValue.toHexString().drop(1)) }
    // Only exactly six characters that parse in base 16 count, and OR-ing with 0xFF000000 forces
    // full alpha, so "00FF00" becomes 0xFF00FF00. Any other length or a non-hex character yields
    // null, which clears the preview, marks the field as an error and shows the "!" suffix. A
    // successful parse is also passed to onColorSelected as it is computed.
    val parsedColor by remember {
        derivedStateOf {
            hex.takeIf { it.length == 6 }
                ?.toLongOrNull(16)
                ?.let { Color(0xFF000000 or it) }
                ?.also(onColorSelected)
        }
    }
    // One remembered shape is shared by the clip and the border so their outlines match.
    val shape = remember { RoundedCornerShape(8.dp) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Preview of the entered color
        Spacer(
            modifier = Modifier
                .size(48.dp)
                .clip(shape)
                .background(parsedColor ?: Color.Transparent)
                .border(1.dp, LocalContentColor.current, shape)
        )

        // Hex entry field
        OutlinedTextField(
            value = hex,
            onValueChange = { hex = it },
            modifier = Modifier
                .padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
                .fillMaxWidth(0.5f),
            label = { Text("Hex") },
            prefix = { Text("#") },
            suffix = { if (parsedColor == null) Text("!") },
            isError = parsedColor == null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            maxLines = 1
        )
    }
}

/**
 * RGB channel inputs
 */
@Composable
fun RgbColorFields(
    colorValue: Color,
    onColorSelected: (Color) -> Unit,
    modifier: Modifier
) {
    val focusManager = LocalFocusManager.current
    // Channels are floats from 0 to 1, multiplied by 255 and truncated, so a channel of 0.5 starts
    // as "127". All three texts are remembered without a key, like the hex field.
    val red = remember { mutableStateOf((colorValue.red * 255).toInt().toString()) }
    // True only for a whole number from 0 to 255. Empty text, letters or "256" give false, because
    // a null or out-of-range result never equals true.
    val redValid = remember { derivedStateOf { red.value.toIntOrNull()?.let { it in 0..255 } == true } }
    val green = remember { mutableStateOf((colorValue.green * 255).toInt().toString()) }
    val greenValid = remember { derivedStateOf { green.value.toIntOrNull()?.let { it in 0..255 } == true } }
    val blue = remember { mutableStateOf((colorValue.blue * 255).toInt().toString()) }
    val blueValid = remember { derivedStateOf { blue.value.toIntOrNull()?.let { it in 0..255 } == true } }
    // Non-null only when all three channels are valid: "255", "128", "0" builds Color(255, 128, 0)
    // and reports it, while a single bad field leaves the preview transparent and reports nothing.
    val parsedColor = remember {
        derivedStateOf {
            if (redValid.value && greenValid.value && blueValid.value) {
                Color(red.value.toInt(), green.value.toInt(), blue.value.toInt()).also(onColorSelected)
            } else {
                null
            }
        }
    }
    val shape = remember { RoundedCornerShape(8.dp) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Preview of the entered color
        Spacer(
            modifier = Modifier
                .size(48.dp)
                .clip(shape)
                .background(parsedColor.value ?: Color.Transparent)
                .border(1.dp, LocalContentColor.current, shape)
                .shadow(1.dp)
        )

        // Each field takes weight(1f), so the three channels split the row width equally.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp),
            horizontalArrangement = Arrangement.spacedBy(SpacingDefaults.currentSpacing(currentComposer).small.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // R and G use ImeAction.Next to move focus onward; only B's Done action clears focus.
            OutlinedTextField(
                value = red.value,
                onValueChange = { red.value = it },
                modifier = Modifier.weight(1f),
                label = { Text("R") },
                placeholder = { Text("0") },
                isError = !redValid.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                maxLines = 1
            )
            OutlinedTextField(
                value = green.value,
                onValueChange = { green.value = it },
                modifier = Modifier.weight(1f),
                label = { Text("G") },
                placeholder = { Text("0") },
                isError = !greenValid.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                maxLines = 1
            )
            OutlinedTextField(
                value = blue.value,
                onValueChange = { blue.value = it },
                modifier = Modifier.weight(1f),
                label = { Text("B") },
                placeholder = { Text("0") },
                isError = !blueValid.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                maxLines = 1
            )
        }
    }
}

/**
 * Color wheel with the color's hex code below it
 */
@Composable
fun ColorLabel(
    colorValue: Color,
    onColorSelected: (Color) -> Unit,
    modifier: Modifier = Modifier
) {
    val currentColor = remember { mutableStateOf(colorValue) }
    Column(modifier = modifier) {
        // The wheel receives its callback first, then colorValue as its starting color. Each
        // change is stored in currentColor and forwarded to onColorSelected, and the modifier
        // keeps the wheel square at three quarters of the width.
        ColorWheel(
            {
                currentColor.value = it
                onColorSelected(it)
            },
            colorValue,
            Modifier
                .padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
                .fillMaxWidth(0.75f)
                .align(Alignment.CenterHorizontally)
                .aspectRatio(1f)
        )
        // The hex text follows the colorValue argument, so it changes only when the caller
        // recomposes with a new color, as ColorPickerPanel does through hue.
        Text(
            text = colorValue.toHexString(),
            modifier = Modifier
                .padding(top = SpacingDefaults.currentSpacing(currentComposer).small.dp)
                .align(Alignment.CenterHorizontally),
            color = LocalContentColor.current.copy(alpha = 0.5f),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
