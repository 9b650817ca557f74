/*
 * Lays out the screen from SheetState: a LazyColumn filled by ListContent, a loading overlay
 * stacked over it in the same Box, and a modal bottom sheet whose body is SheetSection kind 0.
 * None of the three changes state itself. Every user action, including dismissing the sheet, goes
 * out through uiEvent, and the screen reflects the new state on the next composition.
 */
package app.board.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.board.state.SheetState
import app.ui.theme.spacing
import app.ui.theme.screenBottom
import app.ui.theme.screenHorizontal

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetScreen(
    state: SheetState,
    itemSize: Float,
    footerSize: Float,
    appVersionText: String,
    innerPadding: PaddingValues,
    uiEvent: (UiAction) -> Unit,
) {
    Box {
        // The caller's innerPadding and the horizontal screen spacing are applied one after the
        // other, so they add up. The contentPadding adds space after the last row inside the
        // scrollable area.
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = spacing().screenHorizontal)
                .fillMaxSize()
                .align(Alignment.Center),
            contentPadding = PaddingValues(bottom = spacing().screenBottom),
        ) {
            ListContent(
                state = state,
                itemSize = itemSize,
                footerSize = footerSize,
                appVersionText = appVersionText,
                uiEvent = uiEvent,
            )
        }
        // Declared after the LazyColumn in the same Box, so it is drawn on top of the list, with
        // the spinner centred over the dimmed layer.
        if (state.isLoading) {
            Box {
                // Dimmed layer that swallows taps on the list while loading
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.8f), RectangleShape)
                        .clickable(
                            interactionSource = null,
                            indication = null,
                            enabled = true,
                            onClick = {},
                        ),
                )
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    // The sheet is composed only while sheetType is non-null, which guarantees SheetSection kind 0
    // never sees a null type. Dismissing only sends DismissSheet, so closing depends on the
    // handler clearing sheetType.
    if (state.sheetType != null) {
        // Remembered inside the if, so a fresh sheet state is created each time the sheet
        // reappears. Setting skipPartiallyExpanded opens it straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(
            onDismissRequest = { uiEvent(UiAction.DismissSheet) },
            sheetState = sheetState,
        ) {
            SheetSection(state, uiEvent, 0)
        }
    }
}
