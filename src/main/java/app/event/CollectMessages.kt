package app.event

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow

/**
 * Shows every [Message] from [messages] as a toast while the calling screen is composed.
 */
@Composable
fun CollectMessages(messages: Flow<Message>) {
    val context = LocalContext.current
    LaunchedEffect(messages) {
        messages.collect { message ->
            Toast.makeText(context, context.getString(message.text.resId), Toast.LENGTH_SHORT).show()
        }
    }
}
