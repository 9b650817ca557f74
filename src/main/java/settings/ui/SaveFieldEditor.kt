/*
 * Two Compose editors that keep their input in local remembered state and hand it to an onSave
 * callback only when the save button is pressed. Both follow the same pattern. A derived canSave
 * flag gates the button, and a FocusRequester with a one-shot LaunchedEffect puts the cursor in
 * the first field. The caller's isWriting flag disables input and overlays a centered progress
 * indicator. The caller owns the write and must set isWriting back to false to re-enable the
 * editor, and typed values are not cleared after saving.
 */
package settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction

import app.R
import app.ui.theme.AppTheme
import app.ui.theme.spacing

// MARK: - Single-value editor

/** Single-value editor: a title, one multi-line field and a save button.
 *  While [isWriting] is true the field is disabled and a progress indicator
 *  is shown on top of the editor. */
@Composable
internal fun SaveFieldEditor(isWriting: Boolean, onSave: (String) -> Unit, modifier: Modifier) {
    // Held with remember, not rememberSaveable, so the typed text survives recomposition but not a
    // configuration change or the editor leaving composition.
    var text by remember { mutableStateOf("") }
    // Saving is only possible while nothing is being written.
    val canSave by remember(isWriting) { derivedStateOf { !isWriting && text.isNotBlank() } }
    val focusRequester = remember { FocusRequester() }

    // Move the focus into the field once the editor appears.
    LaunchedEffect(Unit) {
        // Runs after the first composition, when the focusRequester modifier is already attached
        // to the field. The Unit key keeps it from repeating on recomposition.
        focusRequester.requestFocus()
    }

    // The Box lets the progress indicator sit over the column instead of taking space in the
    // layout.
    Box(modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.smartoffice_hint),
                modifier = Modifier,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            // Title and label use the same string resource.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier
                    .padding(top = spacing().small)
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                enabled = !isWriting,
                label = { Text(stringResource(R.string.smartoffice_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                minLines = 4
            )
            // Passes the raw text untrimmed; blankness is only checked to enable the button.
            Button(
                onClick = { onSave(text) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing().medium, bottom = spacing().medium)
                    .defaultMinSize(minHeight = AppTheme.sizes.buttonHeight),
                enabled = canSave,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                    disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            ) {
                Text(stringResource(R.string.common_save))
            }
        }
        // Declared after the Column, so it is drawn on top of it and centered in the Box.
        if (isWriting) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

// MARK: - Multi-field editor (Auto-Reply Menu)

/** Editor with two text fields and a checkbox; [onSave] receives both
 *  texts and the checkbox state. While [isWriting] is true the inputs are
 *  disabled and a progress indicator is shown on top of the editor. */
@Composable
internal fun SaveFieldsEditor(isWriting: Boolean, onSave: (hint: String, cancel: String, checked: Boolean) -> Unit, modifier: Modifier) {
    var hint by remember { mutableStateOf("") }
    var cancel by remember { mutableStateOf("") }
    var checked by remember { mutableStateOf(false) }
    // Saving depends on the first field only.
    val canSave by remember(isWriting) { derivedStateOf { !isWriting && hint.isNotBlank() } }
    val focusRequester = remember { FocusRequester() }

    // Move the focus into the first field once the editor appears.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.ar_menu_hint),
                modifier = Modifier,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )
            // ImeAction.Next with no keyboardActions given moves focus to the next field, the
            // cancel text, when the keyboard action is pressed.
            OutlinedTextField(
                value = hint,
                onValueChange = { hint = it },
                modifier = Modifier
                    .padding(top = spacing().medium)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                enabled = !isWriting,
                label = { Text(stringResource(R.string.ar_menu_hint)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
            // Only this field is multi-line, with at least 4 lines. It may be left blank and is
            // still passed to onSave.
            OutlinedTextField(
                value = cancel,
                onValueChange = { cancel = it },
                modifier = Modifier
                    .padding(top = spacing().small)
                    .fillMaxWidth(),
                enabled = !isWriting,
                label = { Text(stringResource(R.string.ar_menu_cancel)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                minLines = 4
            )
            Row(
                modifier = Modifier
                    .padding(top = spacing().small)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Disabled together with the text fields, so no input can be changed while a write
                // is in progress.
                Checkbox(
                    checked = checked,
                    onCheckedChange = { checked = it },
                    enabled = !isWriting
                )
                Column {
                    // Both texts are dimmed by copying the current content color at 75 percent
                    // alpha instead of using a separate theme color.
                    Text(
                        text = stringResource(R.string.ar_menu_example),
                        color = LocalContentColor.current.copy(alpha = 0.75f)
                    )
                    Text(
                        text = stringResource(R.string.ar_menu_groups_note),
                        color = LocalContentColor.current.copy(alpha = 0.75f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Sends all three values as they stand; the checkbox is false unless the user ticked
            // it.
            Button(
                onClick = { onSave(hint, cancel, checked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spacing().medium, bottom = spacing().medium)
                    .defaultMinSize(minHeight = AppTheme.sizes.buttonHeight),
                enabled = canSave,
                colors = ButtonDefaults.buttonColors(
                    disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                    disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            ) {
                Text(stringResource(R.string.common_save))
            }
        }
        // Same overlay as the single-value editor, drawn above the column while writing.
        if (isWriting) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
