/*
 * Lays out the board screen: a staggered grid with a fixed column count that boardGraphItems
 * fills, plus a bottom sheet and a delete dialog that appear only while the state asks for them.
 * Nothing here changes state; each reaction goes up through onEvent as a HabitAction, so the sheet
 * stays until the handler clears bottomSheetType and the dialog stays until showDeleteDialog is
 * cleared.
 */
package app.board2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import habit.BoardViewGraphs
import app.habit.ClearLoading
import app.habit.CloseDeleteDialog
import app.habit.DeleteHabit
import habit.HabitAction
import habit.HabitViewState
import app.ui.theme.spacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoardScreenContent(
    innerPadding: PaddingValues,
    columns: Int,
    state: HabitViewState,
    graphs: BoardViewGraphs,
    onEvent: (HabitAction) -> Unit
) {
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(columns),
        modifier = Modifier.padding(innerPadding).padding(horizontal = spacing().medium).fillMaxSize(),
        contentPadding = PaddingValues(bottom = spacing().large),
        horizontalArrangement = Arrangement.spacedBy(spacing().small)
    ) {
        boardGraphItems(state, graphs, onEvent)
    }
    if (state.bottomSheetType != null) {
        // Dismissing the sheet sends ClearLoading, and skipPartiallyExpanded opens the sheet
        // straight to its full height.
        ModalBottomSheet(
            onDismissRequest = { onEvent(ClearLoading) },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            BoardBottomSheet(state, onEvent)
        }
    }
    if (state.showDeleteDialog) {
        // Cancel sends CloseDeleteDialog and confirm sends DeleteHabit.
        DeleteHabitDialog(
            onDismiss = { onEvent(CloseDeleteDialog) },
            onConfirm = { onEvent(DeleteHabit) }
        )
    }
}
