/*
 * Shows a feedback form whose text survives recreation and whose submit button is enabled only
 * while that text is not blank. On submit, the form hands the trimmed text to the caller, clears
 * focus and sets a local flag. That flag drives a 500 ms linear fade that takes the form from
 * opaque to transparent. At the same time the thank-you text fades in by the complementary amount
 * and pulses in scale without end. Focus is requested for the text field once, when the form
 * enters composition.
 */
package app.compose.lambdas

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.ui.theme.AppTheme

/**
 * A feedback form that allows users to submit feedback.
 *
 * After the user submits their feedback, the form fades out and a pulsing thank-you message
 * fades in.
 *
 * @param onSubmit called with the trimmed feedback when the user submits it.
 * @param modifier the [Modifier] to apply to this layout.
 */
@Composable
fun feedbackForm(onSubmit: (String) -> Unit, modifier: Modifier) {
    // Uses plain remember, so the submitted flag is lost when the screen is recreated, while the
    // feedback text below is saved and restored.
    var isSubmitting by remember { mutableStateOf(false) }
    var feedback by rememberSaveable { mutableStateOf("") }

    val focusRequester = remember { FocusRequester() }

    val focusManager = LocalFocusManager.current

    // The alpha moves from 1 to 0 over 500 ms after submission. Nothing in this function sets the
    // flag back to false, so the fade never reverses here.
    val contentAlpha by animateFloatAsState(
        targetValue = when (isSubmitting) {
            true -> 0.0f
            else -> 1.0f
        },
        animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing,
        ),
        label = "content alpha animation",
    )

    // The infinite transition starts as soon as the form is composed. It keeps scaling between 1.0
    // and 1.5 over 2000 ms each way, including while the thank-you text is still invisible.
    val infiniteTransition = rememberInfiniteTransition()
    val scale by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 1.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "thank you animation",
    )

    // Keyed on Unit, so the effect runs once when the form enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.alpha(contentAlpha),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.please_give_feedback_of_your_experience_with_daily_reminder),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.what_do_you_think_about_daily_reminder_can_we_make_it_better_we_really_appreciate_your_feedback),
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                style = MaterialTheme.typography.bodyMedium,
            )
            TextField(
                value = feedback,
                onValueChange = { feedback = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.medium)
                    .focusRequester(focusRequester),
                placeholder = { Text(text = stringResource(R.string.feedback_placeholder)) },
                minLines = 3,
            )
            // Trimming means whitespace-only input counts as empty. For example, "   " trims to ""
            // and keeps the button disabled.
            val isSubmitEnabled = feedback.trim().isNotEmpty()
            // The button also needs the flag to be false, so it disables itself after the first
            // submit and onSubmit runs at most once per composition of the form.
            Button(
                onClick = {
                    onSubmit(feedback.trim())
                    focusManager.clearFocus()
                    isSubmitting = true
                },
                modifier = Modifier
                    .padding(top = AppTheme.spacing.large)
                    .height(AppTheme.sizes.buttonHeight)
                    .fillMaxWidth(),
                enabled = isSubmitEnabled && !isSubmitting,
            ) {
                Text(text = stringResource(R.string.submit_feedback))
            }
        }
        // Its alpha is the complement of the form's alpha, so halfway through the fade both are at
        // 0.5. It reaches full opacity exactly when the form becomes transparent.
        Text(
            text = stringResource(R.string.thank_you_its_really_helpful),
            modifier = Modifier
                .align(Alignment.Center)
                .scale(scale)
                .alpha(1 - contentAlpha),
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
