package app.ui.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.reminder.editor.EditBoardReminder
import androidx.lifecycle.viewmodel.compose.viewModel
import analytics.TrackerGroup
import app.destinations.HabitEditorRoute
import app.destinations.HomeDestination
import app.di.Syringe
import app.habit.repo.HabitRepository
import app.preferences.AppPreferences
import boardedit.DefaultBoardEditScreenComponent
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import display.DisplaySettings
import java.text.DateFormat
import java.util.Date
import navigation.NavigationEvent
import uitext.asString

/**
 * The habit editor destination: the board of [route] (or a new one) in a form; Save stores it and
 * leaves the screen.
 */
@Composable
fun BoardEditRouteContent(
    route: HabitEditorRoute,
    onNavigationEvent: (NavigationEvent) -> Unit,
) {
    val config = remember(route) { DefaultBoardEditScreenComponent.Config(route) }
    val viewModel = viewModel {
        BoardEditViewModel(config, Syringe.get<TrackerGroup>(), DisplaySettings(Syringe.get<AppPreferences>()))
    }
    val leave = {
        onNavigationEvent(
            if (config.openHomeOnSave) NavigationEvent.Navigate(HomeDestination(), isSubScreen = true)
            else NavigationEvent.NavigateBack,
        )
    }
    BoardEditForm(
        state = viewModel.state.value,
        messages = viewModel.messages,
        onReminders = viewModel::applyReminders,
        onSave = { name, description, unit, amount ->
            val state = viewModel.state.value
            val stored = config.boardId?.let { Syringe.get<HabitRepository>().getBoardById(it) }
            val board = (stored ?: Board()).copy(
                name = name.trim(),
                description = description,
                unit = unit,
                minLogQuantity = amount,
                color = state.color.toArgb(),
                reminders = state.reminders,
                changedDate = System.currentTimeMillis(),
            )
            viewModel.saveBoard(board, state.reminders)
            leave()
        },
        onBack = { onNavigationEvent(NavigationEvent.NavigateBack) },
    )
}

/** The default amount as typed, or null when it is not a number above zero. */
internal fun parseDefaultAmount(text: String): Float? =
    text.trim().replace(',', '.').toFloatOrNull()?.takeIf { it > 0f && it.isFinite() }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BoardEditForm(
    state: state.BoardEditState,
    messages: kotlinx.coroutines.flow.Flow<uitext.StringResource>,
    onReminders: (List<BoardReminder>) -> Unit,
    onSave: (name: String, description: String, unit: String, amount: Float) -> Unit,
    onBack: () -> Unit,
) {
    val name = rememberSaveable(state.name) { mutableStateOf(state.name) }
    val description = rememberSaveable(state.description) { mutableStateOf(state.description) }
    val unit = rememberSaveable(state.unit) { mutableStateOf(state.unit) }
    val amount = rememberSaveable(state.minLogQuantity) { mutableStateOf(state.minLogQuantity) }
    val snackbar = remember { SnackbarHostState() }
    val context = LocalContext.current
    LaunchedEffect(messages) {
        messages.collect { snackbar.showSnackbar(it.asString(context)) }
    }
    BackHandler(onBack = onBack)
    val parsedAmount = parseDefaultAmount(amount.value)
    // The reminder open in the reminder editor; adding opens it empty.
    val editing = remember { mutableStateOf<BoardReminder?>(null) }
    val adding = remember { mutableStateOf(false) }
    if (adding.value || editing.value != null) {
        val close = { adding.value = false; editing.value = null }
        Dialog(onDismissRequest = close) {
            Surface(shape = MaterialTheme.shapes.large) {
                EditBoardReminder(
                    boardName = name.value,
                    hourFormat = state.hourFormat,
                    reminder = editing.value,
                    onSave = { saved ->
                        val others = state.reminders.filter { it.id != saved.id }
                        onReminders(if (others.size < state.reminders.size) state.reminders.map { if (it.id == saved.id) saved else it } else others + saved)
                        close()
                    },
                    onDelete = { deleted ->
                        onReminders(state.reminders.filter { it.id != deleted.id })
                        close()
                    },
                )
            }
        }
    }
    val canSave = state.isEditable && name.value.isNotBlank() && parsedAmount != null
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (state.isExistingBoard) "Edit habit" else "New habit") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") },
                singleLine = true, isError = name.value.isBlank())
            OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Description") })
            OutlinedTextField(unit.value, { unit.value = it }, Modifier.fillMaxWidth(), label = { Text("Unit") },
                singleLine = true)
            OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(),
                label = { Text("Default amount") }, singleLine = true, isError = parsedAmount == null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
            state.reminders.forEach { reminder ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { editing.value = reminder }, Modifier.weight(1f)) {
                        Text(timeFormat.format(Date(reminder.time)))
                    }
                    Switch(reminder.active, { _ ->
                        onReminders(state.reminders.map { if (it.id == reminder.id) it.toggle() else it })
                    })
                    IconButton(onClick = { onReminders(state.reminders.filter { it.id != reminder.id }) }) {
                        Icon(Icons.Filled.Delete, contentDescription = "Delete reminder")
                    }
                }
            }
            if (state.isEditable) {
                TextButton(onClick = { adding.value = true }) { Text("Add reminder") }
            }
            Button(
                onClick = { onSave(name.value, description.value, unit.value.trim(), parsedAmount ?: return@Button) },
                enabled = canSave,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Save") }
        }
    }
}
