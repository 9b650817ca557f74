/*
 * Compose editors for developer config values, each turning a user edit into a call on the shared
 * UI event handler. The switch and text fields forward every change. The number fields keep their
 * own text state and forward only successful parses, so partial input such as "-" or an empty
 * field stays on screen without being sent.
 */
package config

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.view.UiEventHandler

// The editors of the developer configs: each shows a parameter's value and sends the new value
// to onValueChange; a number is sent only once the text reads as one.

@Composable
fun ToggleSwitchField(value: Boolean, onValueChange: UiEventHandler, isEnabled: Boolean, modifier: Modifier = Modifier) {
    // Sends the new checked state as it is.
    Switch(checked = value, onCheckedChange = { onValueChange.invoke(it) }, modifier = modifier, enabled = isEnabled)
}

@Composable
fun IntInputField(value: Int, onValueChange: UiEventHandler, isEnabled: Boolean, modifier: Modifier = Modifier) =
    NumberField(value.toString(), String::toIntOrNull, onValueChange, isEnabled, modifier)

@Composable
fun DoubleInputField(value: Double, onValueChange: UiEventHandler, isEnabled: Boolean, modifier: Modifier = Modifier) =
    NumberField(value.toString(), String::toDoubleOrNull, onValueChange, isEnabled, modifier)

@Composable
fun FloatInputField(value: Float, onValueChange: UiEventHandler, isEnabled: Boolean, modifier: Modifier = Modifier) =
    NumberField(value.toString(), String::toFloatOrNull, onValueChange, isEnabled, modifier)

@Composable
fun TextInputField(value: String, onValueChange: UiEventHandler, isEnabled: Boolean, modifier: Modifier = Modifier) {
    // Every keystroke, even one that empties the field, is forwarded as text.
    OutlinedTextField(value = value, onValueChange = { onValueChange.invoke(it) }, modifier = modifier, enabled = isEnabled, singleLine = true)
}

@Composable
private fun NumberField(
    value: String,
    parse: (String) -> Any?,
    onValueChange: UiEventHandler,
    isEnabled: Boolean,
    modifier: Modifier,
) {
    // remember keeps the typed text across recompositions, so the field can hold text that is not
    // yet a number.
    var text by remember { mutableStateOf(value) }
    // Resets the text only when the incoming value differs as a number. For example, typed "1.50"
    // and value 1.5 parse equal, so the user's text stays.
    LaunchedEffect(value) { if (parse(text) != parse(value)) text = value }
    OutlinedTextField(
        value = text,
        onValueChange = { typed ->
            text = typed
            parse(typed)?.let { onValueChange.invoke(it) }
        },
        modifier = modifier,
        enabled = isEnabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}
