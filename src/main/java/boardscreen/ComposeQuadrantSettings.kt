package boardscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.destinations.BoardSource
import app.sync.MainNavigationHandler
import app.destinations.IdleState

/**
 * A settings section: an optional divider, a title and a subtitle, then the section's [content].
 */
@Composable
fun ComposeQuadrantSettings(
    withDivider: Boolean,
    title: String,
    subtitle: String,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (withDivider) {
            HorizontalDivider()
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium,
            textAlign = textAlign,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        )
        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodySmall,
            textAlign = textAlign,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        content()
    }
}

/**
 * Passes the view model's pending navigation request to the navigation handler, then clears it.
 */
fun handleNavigation(
    navigationHandler: MainNavigationHandler?,
    navigationState: BoardSource,
    uiEvent: (BoardUiEvent) -> Unit,
) {
    if (navigationState == IdleState) return
    navigationHandler?.invoke(navigationState)
    uiEvent(NavigationHandled)
}

/** The screen has acted on the pending navigation request. */
data object NavigationHandled : BoardUiEvent
