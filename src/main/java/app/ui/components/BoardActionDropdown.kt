/*
 * Builds the action menu shared by board cards. BoardActionDropdown lists the given actions in
 * order, each labelled through labelRes. Whether the menu is open is left to the caller.
 */
package app.ui.components

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import board.BoardAction
import com.evrivia.habittracker.R

/** The menu of a board card: one item per action, in the given order. */
@Composable
fun BoardActionDropdown(
    actions: List<BoardAction>,
    expanded: Boolean,
    onDismiss: () -> Unit,
    onSelect: (BoardAction) -> Unit,
    modifier: Modifier? = null,
) {
    // A null modifier falls back to the plain Modifier.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, modifier = modifier ?: Modifier) {
        // Clicking an item only reports the action; closing the menu is left to onSelect or
        // onDismiss.
        actions.forEach { action ->
            DropdownMenuItem(text = { Text(stringResource(action.labelRes())) }, onClick = { onSelect(action) })
        }
    }
}

/**
 * Because this when is an expression over the enum it must cover every entry, so a new BoardAction
 * stops compiling until it has a label here.
 */
private fun BoardAction.labelRes(): Int = when (this) {
    BoardAction.EDIT -> R.string.action_edit
    BoardAction.ARCHIVE -> R.string.board_action_archive
    BoardAction.CHANGE_ORDER -> R.string.board_action_change_order
}
