/*
 * Collects a star rating and a free-text note, passes both to the caller, and then swaps the form
 * for an animated thank-you message. The stars and the text field edit rating and note. Pressing
 * save flips contentHidden once. That flag drives a fade that takes the form to zero opacity while
 * the thank-you text, stacked in the same Box, takes the opposite opacity and pulses in size
 * without end.
 */
package app.board.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme
import com.evrivia.habittracker.R

val spacing = 32f

@Composable
fun RatingScreen(onRate: (Int, String) -> Unit, modifier: Modifier) {
    // Held with remember rather than rememberSaveable, so unlike rating and note it goes back to
    // false when the activity is recreated, and the form shows again.
    var contentHidden by remember { mutableStateOf(false) }
    // -1 means no star has been picked; otherwise it holds the zero-based index, 0 to 4, of the
    // tapped star.
    var rating by rememberSaveable { mutableIntStateOf(-1) }
    var note by rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    // Runs linearly from 1 to 0 over 500 ms once contentHidden is set; at 250 ms, for example, the
    // form and the thank-you text both sit at 0.5 opacity.
    val contentAlpha by animateFloatAsState(
        targetValue = if (contentHidden) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "content alpha animation"
    )
    // Swings between 1 and 1.5, taking 2000 ms each way in Reverse mode, and runs from the first
    // composition even while the thank-you text is invisible.
    val thanksScale by rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 2000, easing = LinearEasing),
            RepeatMode.Reverse
        ),
        label = "thank you animation"
    )

    // The form and the thank-you text stay in composition together; only their opacity changes.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.alpha(contentAlpha),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.boardmainpage),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.select_star),
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)
            ) {
                // Star i is filled whenever rating >= i, so tapping the third star (i = 2) fills
                // stars 0, 1 and 2 and later sends 3 to onRate. Tapping a star can change the
                // rating but never clear it.
                for (i in 0 until 5) {
                    IconButton(onClick = { rating = i }) {
                        Icon(
                            imageVector = if (rating >= i) Icons.Filled.Star else Icons.Outlined.Star,
                            contentDescription = null
                        )
                    }
                }
            }

            TextField(
                value = note,
                onValueChange = { note = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.medium),
                placeholder = {
                    Text(stringResource(R.string.select_reason))
                },
                minLines = 3
            )
            // Sending is possible once a star is picked or some feedback is typed
            Button(
                onClick = {
                    focusManager.clearFocus()
                    contentHidden = true
                    onRate(rating + 1, note)
                },
                modifier = Modifier
                    .padding(top = AppTheme.spacing.large)
                    .height(AppTheme.sizes.buttonHeight)
                    .fillMaxWidth(),
                enabled = rating != -1 || !note.trim().isBlank(),
                content = { Text(stringResource(R.string.save)) }
            )
        }

        // Thank-you message fades in as the form fades out
        Text(
            text = stringResource(R.string.rating_thank_you),
            modifier = Modifier
                .align(Alignment.Center)
                .scale(thanksScale)
                .alpha(1 - contentAlpha),
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
