/*
 * Shows one board's habit view: a scaffold whose top bar and floating button send fixed actions to
 * a HabitViewModel, while BoardScreenContent draws the state. The view model is built once per
 * boardId from container lookups. The screen reacts to three of its outputs. A non-idle
 * dialogState goes to the navigation handler and is then acknowledged with DismissSignal. UiText
 * items from logFlow become snackbars. suggestionPrompt opens a bottom sheet where the user types
 * a graph suggestion.
 */
package habit

import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.board2.BoardScreenContent
import app.board2.HabitViewModel
import app.destinations.IdleState
import app.di.Syringe
import app.habit.BackSignal
import app.habit.EditHabit
import app.habit.OpenBoardAnalytics
import app.habit.OpenPreciseLog
import app.habit.ShowDeleteDialog
import app.habit.repo.HabitRepository
import app.sync.MainNavigationHandler
import com.evrivia.habittracker.R
import habit.stats.AuthModule
import habit.stats.LogsDateFilter
import habit.stats.StatSummaryFormatter
import uitext.UiText
import uitext.asString

/**
 * The habit view destination: the board's month through its view model, which the screen's
 * content sends every event to; navigation requests and messages come back from it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HabitScreen(boardId: String, navigationHandler: MainNavigationHandler) {
    // Keyed by boardId, so each board gets its own view model in the current store owner, and this
    // factory runs only when none exists yet for that key.
    val viewModel: HabitViewModel = viewModel(key = boardId) {
        val repository = Syringe.get<HabitRepository>()
        // The same repository instance fills three constructor parameters, and the remaining
        // dependencies come from Syringe lookups.
        HabitViewModel(
            boardId, repository, repository, repository, Syringe.get(), Syringe.get(), Syringe.get(), Syringe.get(),
            Syringe.get(), LogsDateFilter, AuthModule(repository, Syringe.get(), Syringe.get()), Syringe.get(), StatSummaryFormatter, Syringe.get(),
            Syringe.get(),
        )
    }
    val state = viewModel.uiState.value
    val navigation = viewModel.dialogState.value
    // Restarts whenever the request value changes. After a non-idle request is handed to the
    // handler, DismissSignal tells the view model it was carried out.
    LaunchedEffect(navigation) {
        if (navigation != IdleState) {
            navigationHandler(navigation)
            viewModel.handleEvent(DismissSignal)
        }
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on the view model, so collection starts once per instance. showSnackbar suspends until
    // the snackbar leaves, so messages appear one at a time and later ones wait. Non-UiText items
    // are ignored.
    LaunchedEffect(viewModel) {
        viewModel.logFlow.collect { message ->
            if (message is UiText) snackbarHostState.showSnackbar(message.asString(context))
        }
    }
    // System back sends the same BackSignal as the top bar's arrow, so the view model alone
    // decides what back does.
    BackHandler { viewModel.handleEvent(BackSignal) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.board?.name ?: "") },
                navigationIcon = {
                    IconButton(onClick = { viewModel.handleEvent(BackSignal) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
                actions = {
                    IconButton(onClick = { viewModel.handleEvent(OpenBoardAnalytics) }) {
                        Icon(Icons.Filled.Info, stringResource(R.string.habitview_analytics))
                    }
                    IconButton(onClick = { viewModel.handleEvent(EditHabit) }) {
                        Icon(Icons.Filled.Edit, stringResource(R.string.habitview_edit))
                    }
                    IconButton(onClick = { viewModel.handleEvent(ShowDeleteDialog) }) {
                        Icon(Icons.Filled.Delete, stringResource(R.string.board_action_archive))
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { viewModel.handleEvent(OpenPreciseLog) }) {
                Icon(Icons.Filled.Add, stringResource(R.string.precise_log_amount))
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        BoardScreenContent(innerPadding, 3, state, viewModel.graphs, viewModel::handleEvent)
    }
    // The sheet shows while suggestionPrompt is true, and both dismissing and submitting set it
    // back to false. The typed text is remembered only while the sheet is composed, so reopening
    // it starts empty.
    if (viewModel.suggestionPrompt.value) {
        val suggestion = remember { mutableStateOf("") }
        ModalBottomSheet(onDismissRequest = { viewModel.suggestionPrompt.value = false }) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.habitview_suggest_graphs))
                OutlinedTextField(value = suggestion.value, onValueChange = { suggestion.value = it }, modifier = Modifier.fillMaxWidth())
                // Sends the text as typed, even when empty, and then closes the sheet.
                Button(onClick = {
                    viewModel.handleEvent(SuggestionSubmitted(suggestion.value))
                    viewModel.suggestionPrompt.value = false
                }) { Text(stringResource(R.string.save)) }
            }
        }
    }
}
