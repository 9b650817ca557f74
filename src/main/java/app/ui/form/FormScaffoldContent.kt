/*
 * Lays out the habit editor body inside the scaffold's padding: a full-size lazy list of form
 * items, with a Save button overlaid at the bottom, plus a modal bottom sheet while the state
 * carries one. The caller's state holders pass unchanged into the list builder, the save handler
 * and the sheet, so all three read and write the same values. User actions leave through onAction,
 * and whether the sheet is shown depends only on state.sheet.
 */
package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.habit.editor.HabitEditorEvent
import app.habit.editor.HabitEditorState
import app.ui.theme.SpacingDefaults
import app.ui.theme.ButtonDefaults as ButtonSizeDefaults

/** Scaffold body: the form list, the save button pinned to the bottom and the optional bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FormScaffoldContent(
    innerPadding: PaddingValues,
    state: HabitEditorState,
    onAction: (HabitEditorEvent) -> Unit,
    nameState: MutableState<String>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    checkedState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    focusRequester: FocusRequester,
    visibleState: MutableState<Color?>,
    hintState: MutableState<Color>,
    showDialog: State<Boolean>,
) {
    Box(
        modifier = Modifier.padding(innerPadding).fillMaxSize(),
    ) {
        // The button height also sizes the list's bottom padding: with, say, a 48dp button and
        // 16dp large spacing, the list gets 48 + 3 × 16 = 96dp of bottom padding.
        val buttonHeight = ButtonSizeDefaults.current.height
        // Remembering the builder keeps the LazyColumn content lambda the same object across
        // recompositions; typing does not rebuild it, because the keys are the state holders
        // themselves, not their values.
        val listContent = remember(nameState, emailState, passwordState, checkedState, errorState, onAction, state) {
            FormListContent(
                state,
                onAction,
                focusRequester,
                nameState,
                emailState,
                passwordState,
                checkedState,
                errorState,
                visibleState,
                hintState,
            )
        }
        // Bottom padding keeps the last items clear of the pinned save button.
        LazyColumn(
            modifier = Modifier.fillMaxSize().align(Alignment.TopCenter).imePadding(),
            contentPadding = PaddingValues(bottom = buttonHeight + SpacingDefaults.current.large * 3),
            content = listContent,
        )
        // The overlay sits on top of the list with a 75% opaque background, so items scroll
        // faintly visible behind the button, and imePadding lifts it above the keyboard like the
        // list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.75f), RectangleShape)
                .imePadding(),
        ) {
            // This is the derived flag from FormContent, true only while the name is non-blank and
            // the checked flag is set.
            val enabled = showDialog.value
            // The handler is keyed on holders rather than values, so it survives edits and reads
            // whatever the holders contain at click time.
            val onSave = remember(onAction, nameState, emailState, checkedState, passwordState) {
                SaveClickHandler(onAction, nameState, emailState, checkedState, passwordState, hintState)
            }
            CheckboxRow(
                enabled,
                onSave,
                Modifier.padding(horizontal = SpacingDefaults.current.medium),
            )
        }
    }
    // The sheet is composed purely from state.sheet, so a dismiss gesture only sends DismissSheet
    // and the sheet stays until the state clears it.
    if (state.sheet != null) {
        // Skipping the partial state makes the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { onAction(HabitEditorEvent.DismissSheet) },
            sheetState = sheetState,
        ) {
            FormSheetContent(state, passwordState, onAction, hintState, visibleState)
        }
    }
}
