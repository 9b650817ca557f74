/*
 * Builds the archived boards screen's Compose pieces as plain function objects with the (Composer,
 * Int) shapes that composable lambdas take. Each of them runs its content through callComposable
 * with the composer it is handed. ArchivedBoardsBody reads one ArchivedBoardsState and turns taps
 * into BoardsAction values passed to uiEvent, so the screen shows only what that state object
 * carries. ArchivedBoardsSlot and ArchivedBoardsLabel supply fixed texts, icons and buttons chosen
 * by a constructor argument. collectMessages shows the snackbar messages from a Flow for as long
 * as it stays in the composition.
 */
package app.board.actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.boards.state.ArchivedBoardsState
import app.boards.state.BoardsAction
import app.boards.state.CloseDeleteDialog
import app.boards.state.OpenDeleteDialog
import app.compose.callComposable
import app.ui.text.StringResourceText
import com.evrivia.habittracker.R
import kotlinx.coroutines.flow.Flow

/** Shows each message of [messages] in a snackbar while the screen is shown. */
@Composable
internal fun collectMessages(messages: Flow<StringResourceText>) {
    // remember keeps one SnackbarHostState across recompositions; without it, each recomposition
    // would make a new host and lose the snackbar being shown.
    val snackbarHostState = remember { SnackbarHostState() }
    val resources = LocalContext.current.resources
    // Keyed on messages, so a new Flow instance cancels the old collection and starts a new one.
    // showSnackbar suspends until its snackbar goes away, so messages are shown one after another
    // and later ones wait in the flow.
    LaunchedEffect(messages) {
        messages.collect { snackbarHostState.showSnackbar(it.resolve(resources)) }
    }
    SnackbarHost(snackbarHostState)
}

/** The texts and buttons that [ScreenComponents] places on the archived boards screen; [kind] picks one. */
internal class ArchivedBoardsSlot(private val kind: Int, private val onClick: () -> Unit = {}) : (Composer, Int) -> Unit {
    // kind is matched against the companion constants. Any value not listed falls to the cancel
    // button, and DISMISS has no branch of its own, so it falls there too.
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        when (kind) {
            TITLE -> Text(stringResource(R.string.archived_boards_title))
            EMPTY -> ScreenComponents.EmptyState(Modifier.fillMaxSize(), composer, 0)
            DIALOG_ICON -> Icon(Icons.Filled.Warning, contentDescription = null)
            DIALOG_TITLE -> Text(stringResource(R.string.archived_delete_title))
            DIALOG_TEXT -> Text(stringResource(R.string.archived_delete_message))
            BACK -> IconButton(onClick = onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
            TOP_BAR -> ScreenComponents.Header(onClick, Modifier, composer, 0)
            CONFIRM -> TextButton(onClick = onClick) { Text(stringResource(android.R.string.ok)) }
            else -> TextButton(onClick = onClick) { Text(stringResource(android.R.string.cancel)) }
        }
    }

    // The kind values, each picking one branch of invoke. For example, ArchivedBoardsSlot(BACK,
    // onBack) gives an arrow button that calls onBack.
    companion object {
        const val TITLE = 0
        const val EMPTY = 1
        const val DIALOG_ICON = 2
        const val DIALOG_TITLE = 3
        const val DIALOG_TEXT = 4
        const val BACK = 5
        const val TOP_BAR = 6
        const val CONFIRM = 7
        const val DISMISS = 8
    }
}

/** The archived boards screen's button labels: Unarchive, or Delete in [color]. */
internal class ArchivedBoardsLabel(private val unarchive: Boolean, private val color: Color = Color.Unspecified) :
    (RowScope, Composer, Int) -> Unit {
    /**
     * When unarchive is true, this gives the plain Unarchive text. When it is false, it gives the
     * Delete text in color, and the default Color.Unspecified leaves the text's usual color.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = callComposable(composer) {
        if (unarchive) Text(stringResource(R.string.archived_unarchive)) else Text(stringResource(R.string.delete_element), color = color)
    }
}

/**
 * The archived boards: a tap selects or deselects one; the selection can be unarchived or, after a
 * confirmation, deleted.
 */
@Suppress("UNCHECKED_CAST")
internal class ArchivedBoardsBody(
    private val state: ArchivedBoardsState,
    private val uiEvent: (BoardsAction) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Content for a slot that receives padding. The padding is applied first, so everything below
     * sits inside the area it leaves free.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = callComposable(composer) {
        Column(Modifier.padding(padding).fillMaxSize()) {
            // An empty list shows only the empty state; in that case the list and the action row
            // are not composed at all.
            if (state.boards.isEmpty()) {
                ScreenComponents.EmptyState(Modifier.fillMaxSize(), currentComposer, 0)
            } else {
                // weight(1f) lets the list take the height left after the action row below it.
                // Items are keyed by board id, so a row keeps its state when boards move or leave
                // the list.
                LazyColumn(Modifier.weight(1f)) {
                    // The rows are the first commit's item content (kind 0: an archived board).
                    items(state.boards.size, { state.boards[it].id }, itemContent = BoardListLambda(state.boards, state, uiEvent, 0) as @Composable LazyItemScope.(Int) -> Unit)
                }
                // This row gets state.selectedBoards.isNotEmpty() as its third argument, so it is
                // told whether anything is selected. Its second callback only sends
                // OpenDeleteDialog; no deletion happens from here.
                ScreenComponents.SelectableRow(
                    ReminderEditorAction(uiEvent, state, 0)::invoke,
                    { uiEvent(OpenDeleteDialog) },
                    state.selectedBoards.isNotEmpty(),
                    Modifier.fillMaxWidth().padding(16.dp),
                    currentComposer,
                    0,
                )
            }
        }
        // Composed after the Column whenever state.showDeleteDialog is true. It receives the
        // selection's size, and its dismiss callback sends CloseDeleteDialog.
        if (state.showDeleteDialog) {
            ScreenComponents.TabContent(
                state.selectedBoards.size,
                ReminderEditorAction(uiEvent, state, 1)::invoke,
                { uiEvent(CloseDeleteDialog) },
                Modifier,
                currentComposer,
                0,
            )
        }
    }
}
