package swipedelete

import androidx.compose.material3.Card
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content for the swipe-to-delete container: a full-width card showing the
 * item's description and a hint.
 */
fun <T> swipeItemContent(item: TodoItem): @Composable T.() -> Unit = {
    Card(modifier = Modifier.fillMaxWidth()) {
        // Padding is inside the card, so the text is inset while the card spans full width.
        Column(
            Modifier.padding(8.dp)
        ) {
            Text(item.itemDescription)
            // The hint text is the same for every item.
            Text("Swipe me left or right!")
        }
    }
}
