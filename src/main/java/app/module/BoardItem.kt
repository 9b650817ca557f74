package app.module

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrivia.domain.models.Board

/** An archived board's row: a tap asks to select it, or to deselect it when [selected]. */
@Composable
fun BoardItem(board: Board, selected: Boolean, onSelect: (Boolean) -> Unit, modifier: Modifier?) {
    ListItem(
        headlineContent = { Text(board.name) },
        modifier = (modifier ?: Modifier).clickable { onSelect(!selected) },
        leadingContent = { Icon(Icons.Filled.Archive, contentDescription = null) },
        trailingContent = if (selected) {
            { Icon(Icons.Filled.Check, contentDescription = null) }
        } else null,
    )
}
