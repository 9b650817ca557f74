package screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.destinations.BoardSource
import app.destinations.IdleState
import app.event.UiNfcCard
import app.nfc.BoardSelection
import app.nfc.BoardSelectionResetJob
import app.nfc.BoardUiState
import app.nfc.NfcCardsUiEvent
import app.sync.MainNavigationHandler
import com.evrivia.habittracker.R
import util.BoardHelpers.formatQuantity

/**
 * The NFC cards list (settings): each linked card with its board and amount, a switch that enables
 * or disables it, and delete; "identify" picks out the card of the next tag held to the phone.
 */
fun NfcCardsScreen(
    uiState: BoardUiState,
    navigationState: BoardSource,
    uiEvent: (Any?) -> Unit,
    navigationHandler: MainNavigationHandler,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) = callComposable(composer) { NfcCardsContent(uiState, navigationState, uiEvent, navigationHandler, modifier ?: Modifier) }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NfcCardsContent(
    uiState: BoardUiState,
    navigationState: BoardSource,
    uiEvent: (Any?) -> Unit,
    navigationHandler: MainNavigationHandler,
    modifier: Modifier,
) {
    LaunchedEffect(navigationState) {
        if (navigationState != IdleState) {
            navigationHandler(navigationState)
            uiEvent(NfcCardsUiEvent.NavigationHandled)
        }
    }
    BackHandler { uiEvent(NfcCardsUiEvent.Back) }
    val listState = rememberLazyListState()
    val highlighted = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(uiState.selection) { BoardSelectionResetJob(uiState, listState, highlighted).run() }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.nfc_cards_title)) },
                navigationIcon = {
                    IconButton(onClick = { uiEvent(NfcCardsUiEvent.Back) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { uiEvent(NfcCardsUiEvent.Identify) }) {
                        Icon(Icons.Filled.Nfc, contentDescription = stringResource(R.string.nfc_identify_card))
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { uiEvent(NfcCardsUiEvent.AddCard) }) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.nfc_add_card))
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            if (uiState.selection == BoardSelection.None) {
                Text(stringResource(R.string.nfc_card_unknown), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            }
            if (uiState.boards.isEmpty()) {
                Text(stringResource(R.string.nfc_cards_empty), Modifier.padding(16.dp))
            }
            LazyColumn(state = listState) {
                itemsIndexed(uiState.boards, key = { _, card -> card.id }) { _, card ->
                    CardRow(card, highlighted.value == card.id, uiEvent)
                }
            }
        }
    }
}

@Composable
private fun CardRow(card: UiNfcCard, highlighted: Boolean, uiEvent: (Any?) -> Unit) {
    val name = card.name.ifBlank { stringResource(R.string.nfc_card_default_name) }
    val enabledLabel = stringResource(R.string.nfc_card_enabled, name)
    ListItem(
        modifier = Modifier
            .background(if (highlighted) MaterialTheme.colorScheme.primaryContainer else Color.Transparent)
            .clickable { uiEvent(NfcCardsUiEvent.OpenCard(card)) },
        headlineContent = { Text(name) },
        supportingContent = {
            Text("${card.board.name}  +${formatQuantity(card.logQuantity)} ${card.board.unit}".trim())
        },
        trailingContent = {
            Column {
                Switch(
                    checked = card.isEnabled,
                    onCheckedChange = { uiEvent(NfcCardsUiEvent.SetEnabled(card, it)) },
                    modifier = Modifier.semantics { contentDescription = enabledLabel },
                )
                IconButton(onClick = { uiEvent(NfcCardsUiEvent.Delete(card)) }) {
                    Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.nfc_delete_card, name))
                }
            }
        },
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
    )
}
