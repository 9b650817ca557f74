/*
 * Draws a feature-request post as a list card with a vote button beside its text, calling the
 * Compose runtime directly. PostCard lays out the card and calls PostAction for the vote column,
 * handing it the current composer. Each function opens its own restart group and runs its body
 * through callComposable. When the group closes, each registers a lambda holding its arguments, so
 * Compose can run that part again when state it read changes. Taps on the card and on the vote
 * button go to separate callbacks.
 */
package text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.ui.post.PostActionLambda
import app.ui.post.PostContentLambda
import com.evrivia.canny.models.Post
import com.evrivia.habittracker.R

/** The parts of the feature-request board that show a post. */
object AnnotatedTextUtil {
    /**
     * A post in the board's list: its title, status and the start of its details, with the vote
     * button; a tap on the card opens the post.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PostCard(post: Post, voted: Boolean, onClick: () -> Unit, onVote: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1198734025)
        // The clickable sits on the whole card, so a tap anywhere opens the post, while the vote
        // button inside handles its own taps.
        callComposable(restart) { Card(modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The vote column comes first, at the card's leading edge, and shares this call's
                // composer.
                PostAction(post.score, voted, onVote, Modifier, currentComposer, 0)
                // weight(1f) gives the text column all the width left after the vote button and
                // the 12 dp gap, so long titles wrap instead of pushing the button aside.
                Column(Modifier.weight(1f)) {
                    Text(post.title, style = MaterialTheme.typography.titleMedium)
                    // The status is shown through its string resource, so it follows the device
                    // language.
                    Text(stringResource(post.status.uiNameRes), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
                    // Details that are empty or only whitespace skip the line, leaving no blank
                    // gap under the status.
                    if (post.details.isNotBlank()) {
                        // At most two lines are shown; longer details end in an ellipsis.
                        Text(post.details, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        } }
        // Registers this card's recompose lambda, holding the same arguments the card was drawn
        // with.
        restart.endRestartGroup()?.updateScope(PostContentLambda(post, voted, onClick, onVote, modifier, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The vote button of a post: [value] votes, filled once the user has voted ([voted]); a tap
     * votes or takes the vote back.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PostAction(value: Int, voted: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1754381904)
        callComposable(restart) {
            // The label names the action a tap will take: when voted is true it reads the unvote
            // string, otherwise the vote string.
            val label = stringResource(if (voted) R.string.feature_request_unvote else R.string.feature_request_vote)
            // The arrow and count are built once and placed in whichever button is chosen, so both
            // styles show the same content.
            val content: @Composable () -> Unit = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = label)
                    Text(value.toString())
                }
            }
            // The filled tonal style marks a vote already given and the outlined style marks none;
            // besides the label, the style is the only sign of the vote state.
            if (voted) {
                FilledTonalButton(onClick, modifier) { content() }
            } else {
                OutlinedButton(onClick, modifier) { content() }
            }
        }
        // Registers the vote button's recompose lambda with its arguments.
        restart.endRestartGroup()?.updateScope(PostActionLambda(value, voted, onClick, modifier, changed) as (Composer, Int) -> Unit)
    }
}
