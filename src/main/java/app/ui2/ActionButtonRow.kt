/*
 * Lays out a card's action buttons in one full-width row.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A card's row of buttons, spread over its width. */
@Composable
fun ActionButtons(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // SpaceBetween puts the first and last buttons at the edges and shares the rest of the width
    // between the gaps.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, content = content)
}
