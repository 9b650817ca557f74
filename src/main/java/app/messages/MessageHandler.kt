package app.messages

import androidx.compose.runtime.Composable
import common.CollectMessages
import kotlinx.coroutines.flow.Flow
import uitext.UiText

/** Shows the screen's messages to the user. */
@Composable
fun MessageHandler(messages: Flow<UiText>) = CollectMessages(messages)
