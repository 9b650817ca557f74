/*
 * Builds the rows of a LazyColumn in a fixed top-to-bottom order: a sign-in row, then numbered
 * rows, section headers and SheetSection cards, and a version label last. Flags on SheetState
 * decide which groups are added, and every row gets the same uiEvent callback.
 */
package app.board.screen

import androidx.compose.foundation.lazy.LazyListScope
import app.board.state.SheetState

fun LazyListScope.ListContent(
    state: SheetState,
    itemSize: Float,
    footerSize: Float,
    appVersionText: String,
    uiEvent: (UiAction) -> Unit,
) {
    item { SignInButton(state, itemSize, uiEvent) }
    if (state.isPromoVisible) {
        item { SheetSection(state, uiEvent, 1) }
    }
    item { DispatchLambda(uiEvent, 0) }
    item { DispatchLambda(uiEvent, 1) }
    item { SectionHeader(1, itemSize) }
    item { DispatchLambda(uiEvent, 4) }
    item { DispatchLambda(uiEvent, 5) }
    item { DispatchLambda(uiEvent, 10) }
    // The two feature cards appear together, and card 3 marks itself last when isExtraVisible is
    // false, because row 6 below is then left out.
    if (state.isFeatureAvailable) {
        item { SheetSection(state, uiEvent, 2) }
        item { SheetSection(state, uiEvent, 3) }
    }
    if (state.isExtraVisible) {
        item { DispatchLambda(uiEvent, 6) }
    }
    item { SectionHeader(0, itemSize) }
    item { DispatchLambda(uiEvent, 2) }
    item { DispatchLambda(uiEvent, 3) }
    if (state.isAdvancedVisible) {
        item { SectionHeader(2, itemSize) }
        item { DispatchLambda(uiEvent, 7) }
        item {
            DispatchLambda(
                uiEvent,
                8,
            )
        }
        item { DispatchLambda(uiEvent, 11) }
        item { SheetSection(state, uiEvent, 4) }
        // Row 9 needs both isAdvancedVisible and isFeatureEnabled, which is why card 4 uses
        // isFeatureEnabled to decide whether it is the last row of this group.
        if (state.isFeatureEnabled) {
            item { DispatchLambda(uiEvent, 9) }
        }
    }
    item {
        VersionLabel(
            footerSize,
            itemSize,
            versionName = appVersionText,
        )
    }
}
