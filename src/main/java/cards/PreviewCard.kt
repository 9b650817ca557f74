/*
 * Wraps preview content in a Material card with 8dp of padding above and below, keeping stacked
 * previews apart.
 */
package cards

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card around a preview. */
@Composable
fun PreviewCard(content: @Composable () -> Unit) {
    Card(Modifier.padding(vertical = 8.dp)) { content() }
}
