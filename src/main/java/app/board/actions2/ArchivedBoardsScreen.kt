package app.board.actions2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.boards.state.ArchivedBoardsState
import app.boards.state.BoardsAction
import app.boards.state.CloseArchivedBoards
import app.boards.state.CloseDeleteDialog
import app.boards.state.OpenDeleteDialog
import app.boards.state.ToggleBoard
import app.destinations.BoardSource
import app.destinations.IdleState
import app.di.Syringe
import app.sync.MainNavigationHandler
import app.ui.text.StringResourceText
import com.evrivia.habittracker.R
import kotlinx.coroutines.flow.Flow

/**
 * The archived boards destination: the screen with its view model.
 */
@Composable
fun ArchivedBoardsRoute(navigationHandler: MainNavigationHandler) {
    val viewModel: BoardListViewModel = viewModel {
        BoardListViewModel(Syringe.get(), Syringe.get(), Syringe.get())
    }
    val navigationState = viewModel.sharedState.value
    LaunchedEffect(navigationState) {
        if (navigationState != IdleState) {
            // Navigates, then reports the request as handled.
            SyncBoardsCoroutine(navigationHandler, navigationState, viewModel::uiEvent, null).invoke(this, null)
        }
    }
    ArchivedBoardsScreen(
        viewModel.uiState.value,
        navigationState,
        viewModel.screenEvents,
        viewModel::uiEvent,
        navigationHandler,
    )
}

/**
 * The archived boards: a tap selects or deselects one; the selection can be unarchived or, after
 * a confirmation, deleted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchivedBoardsScreen(
    state: ArchivedBoardsState,
    navigationState: BoardSource,
    messages: Flow<StringResourceText>,
    uiEvent: (BoardsAction) -> Unit,
    navigationHandler: MainNavigationHandler?,
    modifier: Modifier = Modifier,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val resources = LocalContext.current.resources
    LaunchedEffect(messages) {
        messages.collect { snackbarHostState.showSnackbar(it.resolve(resources)) }
    }
    BackHandler { uiEvent(CloseArchivedBoards) }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.archived_boards_title)) },
                navigationIcon = {
                    IconButton(onClick = { uiEvent(CloseArchivedBoards) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (state.boards.isEmpty()) {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.empty_nothing_here))
                }
                return@Column
            }
            LazyColumn(Modifier.weight(1f)) {
                items(state.boards, key = { it.id }) { board ->
                    val selected = board in state.selectedBoards
                    ListItem(
                        headlineContent = { Text(board.name) },
                        modifier = Modifier.clickable { uiEvent(ToggleBoard(board, !selected)) },
                        leadingContent = { Icon(Icons.Filled.Archive, contentDescription = null) },
                        trailingContent = if (selected) {
                            { Icon(Icons.Filled.Check, contentDescription = null) }
                        } else null,
                    )
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                val enabled = state.selectedBoards.isNotEmpty()
                OutlinedButton(
                    onClick = { uiEvent(OpenDeleteDialog) },
                    enabled = enabled,
                    modifier = Modifier.weight(1f),
                ) { Text(stringResource(R.string.delete_element)) }
                Button(
                    onClick = ReminderEditorAction(uiEvent, state, 0)::invoke,
                    enabled = enabled,
                    modifier = Modifier.weight(1f),
                ) { Text(stringResource(R.string.archived_unarchive)) }
            }
        }
    }
    if (state.showDeleteDialog) {
        AlertDialog(
            onDismissRequest = { uiEvent(CloseDeleteDialog) },
            confirmButton = {
                TextButton(onClick = ReminderEditorAction(uiEvent, state, 1)::invoke) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { uiEvent(CloseDeleteDialog) }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.archived_delete_title)) },
            text = { Text(stringResource(R.string.archived_delete_message)) },
        )
    }
}
