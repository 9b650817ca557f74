/*
 * Builds the habit editor screen. FormContent seeds local editable holders from HabitEditorState,
 * runs the message, navigation, focus and back effects, and hands everything to
 * FormScaffoldContent under a scrolling top app bar. The remaining composables are the building
 * blocks it uses: the top bar, the name and description fields, and the Save button. The fields
 * are controlled, showing the value they are given and reporting every change through a callback.
 */
package app.ui.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.destinations.BoardSource
import app.habit.editor.HabitEditorEvent
import app.habit.editor.HabitEditorState
import app.sync.MainNavigationHandler
import app.ui.common.MessageEffect
import app.ui.common.MessageFlowHost
import app.ui.theme.SpacingDefaults
import app.ui.theme.ButtonDefaults as ButtonSizeDefaults

/**
 * A top app bar titled "Edit habit" when enabled is true and "New habit" otherwise; the back arrow
 * appears only when checked is true and calls onToggle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToggleRow(
    scrollBehavior: TopAppBarScrollBehavior,
    checked: Boolean,
    enabled: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        title = { Text(text = if (enabled) "Edit habit" else "New habit") },
        modifier = modifier,
        navigationIcon = {
            if (checked) {
                IconButton(onClick = onToggle) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * A multi-line "Description" field whose value is owned by the caller; each keystroke goes to
 * onAction, and the field shows new text only once the caller passes it back.
 */
@Composable
fun LabeledTextField(
    text: String,
    onAction: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = onAction,
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Description") },
            minLines = 1,
        )
    }
}

/**
 * A single-line "Name" field that capitalizes words and offers a Done key. The passed
 * focusRequester lets FormContent focus it when a new habit opens.
 */
@Composable
fun FormField(
    modifier: Modifier,
    text: String,
    focusRequester: FocusRequester,
    onAction: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // "Done" on the keyboard only drops focus.
        val onDone = remember(focusManager) { KeyboardActionHandler(focusManager) }
        OutlinedTextField(
            value = text,
            onValueChange = onAction,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { Text("Name") },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = onDone),
            singleLine = true,
        )
    }
}

/**
 * The holders created here are the single source of the in-progress edits; the scaffold, list,
 * save handler and sheet all receive these same objects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormContent(
    modifier: Modifier = Modifier,
    state: HabitEditorState,
    navigationState: BoardSource,
    messageFlow: MessageFlowHost,
    uiEvent: (HabitEditorEvent) -> Unit,
    mainNavigationHandler: MainNavigationHandler?,
) {
    // With enterAlways, the top bar hides as the list scrolls down and returns on any upward
    // scroll, through the nestedScroll connection set on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // Keying on state.name resets the local text whenever the incoming name changes; between such
    // changes, edits survive recreation through saved state.
    val nameState = rememberSaveable(state.name) { mutableStateOf(state.name) }
    val emailState = rememberSaveable(state.email) { mutableStateOf(state.email) }
    val passwordState = rememberSaveable(state.password) { mutableStateOf(state.password) }
    val checkedState = rememberSaveable(state.checked) { mutableStateOf(state.checked) }
    // Unlike the four saveable holders above, the selected color is seeded once from state.color
    // and is not kept across activity recreation.
    val hintState = remember { mutableStateOf(state.color) }
    val visibleState = remember { mutableStateOf<Color?>(null) }
    // True while the selected color is none of the state's preset colors.
    val errorState = remember(hintState.value) {
        mutableStateOf(state.colors.none { it == hintState.value })
    }
    // Readers are notified only when the result flips; typing "a" then "ab" keeps it true and
    // triggers nothing, while clearing the name turns it false.
    val showDialog = remember { derivedStateOf { nameState.value.isNotBlank() && checkedState.value } }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    MessageEffect(messageFlow)
    // The effect restarts, cancelling the previous run, each time navigationState changes.
    LaunchedEffect(navigationState) {
        handleNavigation(navigationState, focusManager, mainNavigationHandler, uiEvent)
    }
    // isNew is compared to true, so null and false both leave focus alone.
    LaunchedEffect(Unit, state.isNew) {
        if (state.isNew == true) {
            focusRequester.requestFocus()
        }
    }
    // System back is routed through uiEvent instead of popping the screen directly.
    BackHandler {
        uiEvent(HabitEditorEvent.NavigateBack)
    }
    Scaffold(
        modifier = modifier
            .navigationBarsPadding()
            .displayCutoutPadding()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { FormTopBar(scrollBehavior, state, uiEvent) },
    ) { innerPadding ->
        FormScaffoldContent(
            innerPadding,
            state,
            uiEvent,
            nameState,
            emailState,
            passwordState,
            checkedState,
            errorState,
            focusRequester,
            visibleState,
            hintState,
            showDialog,
        )
    }
}

/**
 * A full-width Save button, enabled by the checked parameter; when disabled it uses surfaceVariant
 * colors, and its minimum height matches the height used for the list's bottom padding.
 */
@Composable
fun CheckboxRow(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val colors = ButtonDefaults.buttonColors(
        disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = SpacingDefaults.current.medium, bottom = SpacingDefaults.current.medium)
            .defaultMinSize(minHeight = ButtonSizeDefaults.current.height),
        enabled = checked,
        colors = colors,
    ) {
        Text("Save")
    }
}
