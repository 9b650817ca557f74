package app.message

import androidx.compose.runtime.Composable
import common.CollectMessages
import kotlinx.coroutines.flow.Flow
import uitext.UiText

typealias StringResource = uitext.StringResource

/** A screen's messages for the user. */
typealias MessageFlow = Flow<UiText>

/** Shows the messages while the screen is composed. */
@Composable
fun MessageFlow.handleMessages() = CollectMessages(this)
