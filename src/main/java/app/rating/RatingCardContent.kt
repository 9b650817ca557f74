/*
 * Renders the body of the rating card: an emoji, a title and a subtitle chosen by the current star
 * count, a row of stars, an optional comment field, and submit and dismiss buttons. The star count
 * and the comment are held in the MutableIntState and MutableState passed in, so the caller owns
 * them and keeps them across recompositions. This class reads them and writes user input back into
 * them. Tapping a star writes to starRating, which recomposes Content and picks the texts again.
 * Submitting hands the current stars and the trimmed comment to onRate.
 */
package app.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrivia.habittracker.R

/**
 * holds states/data/callbacks for rendering a rating card with optional comment.
 */
class RatingCardContent(
    val showComment: Boolean,
    val onRate: (stars: Int, comment: String) -> Unit,
    val onDismiss: () -> Unit,
    val starRating: MutableIntState,
    val commentState: MutableState<String>,
) {
    /**
     * Reads starRating.intValue during composition, so every star tap recomposes the whole column.
     */
    @Composable
    fun Content(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(28.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Read once per composition, and every branch below uses this value, so the emoji,
            // title, subtitle and stars always agree; for example, 3 selects the third emoji,
            // rating_title_3 and rating_subtitle_3.
            val rating = starRating.intValue

            // Any value outside 1..5, including the initial 0, falls through to the last branch.
            val emoji = when (rating) {
                1 -> "😞"
                2 -> "😕"
                3 -> "😐"
                4 -> "😊"
                5 -> "🤩"
                else -> "🌟"
            }

            Text(text = emoji, fontSize = 48.sp)

            Spacer(Modifier.height(12.dp))

            // stringResource resolves the chosen id in the current locale, so the title follows
            // the rating on each recomposition.
            val title = stringResource(
                when (rating) {
                    1 -> R.string.rating_title_1
                    2 -> R.string.rating_title_2
                    3 -> R.string.rating_title_3
                    4 -> R.string.rating_title_4
                    5 -> R.string.rating_title_5
                    else -> R.string.supportFallback // Fallback for initial state or invalid rating
                }
            )
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
            )

            Spacer(Modifier.height(6.dp))

            // Same mapping as the title, with a separate set of subtitle strings.
            val subtitle = stringResource(
                when (rating) {
                    1 -> R.string.rating_subtitle_1
                    2 -> R.string.rating_subtitle_2
                    3 -> R.string.rating_subtitle_3
                    4 -> R.string.rating_subtitle_4
                    5 -> R.string.rating_subtitle_5
                    else -> R.string.rating_fallback // Fallback for initial state or invalid rating
                }
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )

            // Spacing before the stars; the star row writes the tapped value, 1 to 5, straight
            // into starRating.
            Spacer(Modifier.height(24.dp))

            // Stars row with animation states
            StarRow(rating = rating, onRate = { newRating ->
                starRating.intValue = newRating
            })

            // Comment field, only once a rating has been chosen
            if (showComment) {
                Spacer(Modifier.height(20.dp))
                // Each keystroke is written into commentState, and the supporting text shows its
                // length; typing "abc" shows 3.
                OutlinedTextField(
                    value = commentState.value,
                    onValueChange = { commentState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(R.string.rating_comment_label)) },
                    placeholder = { Text(text = stringResource(R.string.rating_comment_placeholder)) },
                    supportingText = { Text(text = commentState.value.length.toString()) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 5,
                    minLines = 3,
                    shape = RoundedCornerShape(16.dp),
                )
            }

            Spacer(Modifier.height(24.dp))

            // Enabled only when the stars are above 0, so onRate never receives 0 from this
            // button. The state is read at click time and the comment is trimmed, so "  good " is
            // sent as "good" and a comment of only spaces is sent empty.
            Button(
                onClick = {
                    onRate(starRating.intValue, commentState.value.trim())
                },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = starRating.intValue > 0,
                shape = RoundedCornerShape(16.dp),
            ) {
                Text(text = stringResource(R.string.rating_submit))
            }

            Spacer(Modifier.height(10.dp))

            // Calls onDismiss without passing anything, and leaves the stars and the comment as
            // they are.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.rating_not_now))
            }
        }
    }
}
