/*
 * ItemLayout forwards each argument unchanged to ItemLayoutContent, which draws a LazyColumn that
 * uses the item's own listState and is filled through itemLayoutRows. Only ItemLayout supplies
 * defaults, so callers of ItemLayoutContent must pass every argument.
 */
package app.ui.itemlayout

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ItemLayout(
    modifier: Modifier,
    item: ItemState,
    selected: Boolean = true,
    outerItemPaddingInPixel: PaddingValues = PaddingValues(0.dp),
    dynamicScheme: DynamicScheme = DynamicScheme.Wrap,
    singleTileModifier: @Composable () -> Unit,
    singleRowTileModifier: @Composable () -> Unit,
) {
    ItemLayoutContent(
        modifier,
        item,
        selected,
        outerItemPaddingInPixel,
        dynamicScheme,
        singleTileModifier,
        singleRowTileModifier,
    )
}

@Composable
fun ItemLayoutContent(
    modifier: Modifier,
    item: ItemState,
    selected: Boolean,
    outerItemPaddingInPixel: PaddingValues,
    dynamicScheme: DynamicScheme,
    singleTileModifier: @Composable () -> Unit,
    singleRowTileModifier: @Composable () -> Unit,
) {
    // Scroll position lives in item.listState, so it survives recomposition while the same
    // ItemState is passed. With selected false the user cannot scroll, though code can still move
    // the list through listState.
    LazyColumn(
        modifier = modifier,
        state = item.listState,
        contentPadding = outerItemPaddingInPixel,
        reverseLayout = false,
        flingBehavior = ScrollableDefaults.flingBehavior(),
        userScrollEnabled = selected,
    ) {
        itemLayoutRows(item, dynamicScheme, singleTileModifier, singleRowTileModifier)
    }
}
