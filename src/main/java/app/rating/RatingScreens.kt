package app.rating

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.callbacks.UiEvent
import app.destinations.BoardSource
import app.sync.MainNavigationHandler

/**
 * A rating dialog that shows a comment field once a star rating is chosen.
 *
 * - onDismissRequest: invoked when the dialog itself is dismissed.
 * - onDismiss: invoked by the dismiss button of the card.
 * - onRate: invoked with the chosen stars and the comment when the rating is submitted.
 */
@Composable
fun ShowRatingCard(
    onDismissRequest: () -> Unit,
    onDismiss: () -> Unit,
    onRate: (Int, String) -> Unit,
) {
    // Both states are remembered per dialog composition. Leaving the composition resets them to 0
    // stars and an empty comment.
    val rating = remember { mutableIntStateOf(0) }
    val comment = remember { mutableStateOf("") }

    // Derived again on each recomposition. The initial 0 keeps the comment field hidden until a
    // star is tapped.
    val showComment = rating.intValue in 1..5

    Dialog(
        onDismissRequest = onDismissRequest,
        // A window of the platform's default width is measured at 320dp and again wider on a wider
        // screen: the comment field lays out anew at each width and the layout never settles.
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Card(Modifier.padding(horizontal = 24.dp)) {
            RatingCardContent(showComment, onRate, onDismiss, rating, comment).Content(this)
        }
    }
}

@Composable
fun ShowRatingScreen(
    navigationState: BoardSource,
    uiEvent: (UiEvent) -> Unit,
    sync: MainNavigationHandler,
) {
    // Keyed on navigationState. A new value cancels the running handle call and starts another.
    LaunchedEffect(navigationState) {
        sync.handle(navigationState, uiEvent)
    }

    // Keyed on uiEvent so each lambda keeps its identity across recompositions and is rebuilt only
    // when uiEvent changes.
    val onDismissRequest = remember(uiEvent) {
        {
            // Dismissal is reported as 0 stars with an empty comment, the same event as the card's
            // dismiss button. A submission always carries 1..5 because the submit button is
            // disabled at 0.
            uiEvent(RateClicked(stars = 0, comment = ""))
        }
    }

    val onDismissClick = remember(uiEvent) {
        {
            uiEvent(RateClicked(stars = 0, comment = ""))
        }
    }

    val onRateClick = remember(uiEvent) {
        { stars: Int, comment: String ->
            uiEvent(RateClicked(stars = stars, comment = comment))
        }
    }

    ShowRatingCard(
        onDismissRequest = onDismissRequest,
        onDismiss = onDismissClick,
        onRate = onRateClick,
    )
}

@Composable
fun StarRow(rating: Int, onRate: (Int) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Stars are numbered from 1. Tapping star v reports v, so a rating of 3 fills stars 1 to
        // 3.
        for (v in 1..5) {
            val selected = v <= rating
            // Each star keeps its own animation state. The label carries v to tell the five apart.
            val scale by animateFloatAsState(
                if (selected) 1.25f else 1f,
                animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
                label = "star_scale_$v",
            )
            val tint by animateColorAsState(
                if (selected) MaterialTheme.colorScheme.primary else {
                    MaterialTheme.colorScheme.outlineVariant
                },
                animationSpec = tween(200),
                label = "star_color_$v",
            )
            IconButton(
                onClick = { onRate(v) },
                modifier = Modifier.scale(scale),
            ) {
                Text(
                    text = if (selected) "★" else "☆",
                    color = tint,
                )
            }
        }
    }
}
