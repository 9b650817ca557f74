package app.ui.common

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import uitext.UiText
import uitext.asString

/** The messages a view model sends its screen, each to be shown once. */
class MessageFlowHost(val messages: Flow<UiText>)

/** Shows each message of [host] as a toast while the screen is shown. */
@Composable
fun MessageEffect(host: MessageFlowHost) {
    val context = LocalContext.current
    LaunchedEffect(host) {
        host.messages.collect { Toast.makeText(context, it.asString(context), Toast.LENGTH_SHORT).show() }
    }
}
