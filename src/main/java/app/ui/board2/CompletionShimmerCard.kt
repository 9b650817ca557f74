/*
 * Builds a completable board card inside a Box. A header with the name, an optional subtitle and a
 * completion button sits above the board's item list, and an action dropdown is drawn after the
 * column. isCompleted drives three animations together: it shows the completed icon and hides both
 * the button and the item list. The expanded state is shared by the dropdown's toggle and its
 * selection handler.
 */
package app.ui.board2

import app.ui.components.BoardActionDropdown
import androidx.compose.ui.unit.dp
import app.color.ColorPair
import app.ui.theme.SpacingDefaults
import board.BoardAction
import board.UiBoard
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BoxScope.CompletionShimmerCardContent(
    applyShimmer: () -> Unit,
    expanded: MutableState<Boolean>,
    onEvent: (BoardUiEvent) -> Unit,
    isCompleted: Boolean,
    board: UiBoard,
    completedIcon: @Composable () -> Unit,
    isEnabled: Boolean,
    label: String,
    onComplete: () -> Unit,
    onUndo: () -> Unit,
    colors: ColorPair,
    values: List<Any>,
    color: Color,
) {
    Column(modifier = Modifier.padding(SpacingDefaults.defaultSpacing.medium.dp)) {
        Row(
            modifier = Modifier.padding(horizontal = SpacingDefaults.defaultSpacing.medium.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Unscoped overload, not the RowScope one.
                    androidx.compose.animation.AnimatedVisibility(visible = isCompleted) {
                        completedIcon()
                    }
                    BoardName(board.name)
                }
                // Blank subtitles, including whitespace-only ones, add no label row.
                if (board.subtitle.isNotBlank()) {
                    WeightedUnitLabel(board.subtitle)
                }
            }
            // Uses plain fades in place of the default enter and exit transitions.
            androidx.compose.animation.AnimatedVisibility(
                visible = !isCompleted,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                CompletionButton(isCompleted, isEnabled, label, applyShimmer, onComplete, onUndo, colors)
            }
        }
        // Left unqualified, so it resolves to the ColumnScope overload and the list collapses
        // vertically as the board completes.
        AnimatedVisibility(visible = !isCompleted) {
            ItemListContent(board, values, color)
        }
    }
    // Drawn after the column, so within the Box it sits on top of the card content.
    BoardActionDropdown(
        BoardAction.entries,
        expanded.value,
        remember(expanded) { { expanded.value = !expanded.value } },
        remember(expanded, onEvent) {
            { type: BoardAction ->
                expanded.value = false
                // The menu is closed before the event is dispatched, so it does not stay open
                // after a pick.
                onEvent(BoardActionClicked(type))
            }
        },
        null,
    )
}
