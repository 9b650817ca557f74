package selection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text

/**
 * The items of a selection row: [count] chips numbered from 1, the one at [selected] chosen; a tap
 * hands its index to [onSelect].
 */
class ItemListContent(
    private val selected: Int,
    private val onSelect: (Int) -> Unit,
    private val count: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(count) { index ->
            FilterChip(selected = index == selected, onClick = { onSelect(index) }, label = { Text("${index + 1}") })
        }
    }
}
