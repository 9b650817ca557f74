package common

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import uitext.UiText
import uitext.asString

/**
 * Shows each message of [messages] to the user while the caller is composed.
 */
@Composable
fun CollectMessages(messages: Flow<UiText>) {
    val context = LocalContext.current
    LaunchedEffect(messages) {
        messages.collect { message ->
            Toast.makeText(context, message.asString(context), Toast.LENGTH_SHORT).show()
        }
    }
}
