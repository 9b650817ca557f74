package app.ui.itemlayout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState

/** What `ItemLayout` shows of an item: its list keeps the scroll position (written from its callers). */
class ItemState(val listState: LazyListState = LazyListState())

/** How an item's tiles are laid out: `Wrap` gives each tile a row of its own. */
enum class DynamicScheme { Wrap }

/** The item's rows: the single tile, then the single-row tile. */
fun LazyListScope.itemLayoutRows(
    item: ItemState,
    dynamicScheme: DynamicScheme,
    singleTile: @androidx.compose.runtime.Composable () -> Unit,
    singleRowTile: @androidx.compose.runtime.Composable () -> Unit,
) {
    item { singleTile() }
    item { singleRowTile() }
}
