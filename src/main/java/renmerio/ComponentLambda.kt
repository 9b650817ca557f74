package renmerio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.event.GroupedHabitLogs
import lists.HorizontalItemList
import selection.ItemListContent
import app.ui.theme.spacing
import ui.rowContainer

/**
 * Content of a settings group: a horizontal list whose item content is remembered
 * per [selected] and [onSelect].
 */
internal fun settingsGroupItemContent(selected: Int, onSelect: (Int) -> Unit): @Composable ColumnScope.() -> Unit = {
    HorizontalItemList(
        contentPadding = PaddingValues(horizontal = spacing().medium),
        horizontalArrangement = Arrangement.spacedBy(spacing().medium),
        modifier = Modifier.padding(vertical = spacing().medium).rowContainer(),
        content = remember(selected, onSelect) { ItemListContent(selected, onSelect, 2) }
    )
}

/**
 * Content of a habit log entry: a divider below every entry except the last one.
 */
internal fun habitLogDividerContent(index: Int, logs: GroupedHabitLogs): @Composable ColumnScope.() -> Unit = {
    if (index != logs.items.lastIndex) {
        // Only the last entry has no divider. When items is empty, lastIndex is -1, so no index
        // matches it and every index gets a divider.
        HorizontalDivider(Modifier.padding(horizontal = spacing().medium).alpha(0.5f))
    }
}
