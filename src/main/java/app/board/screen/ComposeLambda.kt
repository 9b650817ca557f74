package app.board.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The texts of a settings row: its title, the line below it and an extra note. */
@Composable
fun ComposeLambda(text: String, subtitle: String, extra: String) {
    Column {
        Text(text, style = MaterialTheme.typography.bodyLarge)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        Text(extra, style = MaterialTheme.typography.bodySmall)
    }
}
