/*
 * Compose screens for onboarding: an animated welcome screen, a question screen that lists single-
 * or multi-choice options, and an intro screen that fades and slides its content in. The screens
 * read what they show from the OnboardingScreenState or question passed in, and they report user
 * actions only through their callbacks. They keep no selection of their own. The welcome screen
 * plays a koreography of Animatables once when it enters composition and starts its card queue
 * when the grid's fade finishes. The intro screen drives all of its content from one progress
 * value that animates from 0 to 1. Spacing and widths come from SpacingDefaults and SizeDefaults.
 */
package app.onboarding.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import onboarding.OnboardingScreenState
import app.ui.background.OnboardingBackground
import app.ui.preview.ShapesPreview
import app.ui2.CardQueue
import app.ui.shapes.CardQueueText
import app.ui.shapes.ShapesGrid
import app.ui.shapes.bounceOnPress
import app.ui.theme.SizeDefaults
import app.ui.theme.SpacingDefaults
import app.vector.VectorSupport
import com.evrivia.domain.models.OnboardingAnswer
import com.evrivia.domain.models.OnboardingQuestion
import com.evrivia.domain.models.OnboardingUserAnswer
import com.sagar.koreography.rememberKoreography

// ---------- Welcome Screen ----------
@Composable
fun WelcomeScreen(
    state: OnboardingScreenState,
    getStarted: () -> Unit,
    modifier: Modifier
) {
    // Passed to dance, so the koreography's animations run in a scope that is cancelled when this
    // composable leaves composition.
    val scope = rememberCoroutineScope()
    // Remembered so the LaunchedEffect that starts the queue and the CardQueueText that displays
    // it share one instance, and that instance survives recomposition.
    val cardQueue = remember { CardQueue() }

    // Starting values: the logo has full scale and alpha but zero reveal, the grid, message and
    // button are hidden, and the title starts fully opaque.
    val logoScale = remember { Animatable(1f) }
    val logoAlpha = remember { Animatable(1f) }
    val logoReveal = remember { Animatable(0f) }
    val logoRotation = remember { Animatable(0f) }
    val gridAlpha = remember { Animatable(0f) }
    val messageAlpha = remember { Animatable(0f) }
    val buttonAlpha = remember { Animatable(0f) }
    val titleAlpha = remember { Animatable(1f) }

    // Each move takes one Animatable to its target with its own tween length in milliseconds, in
    // the order listed here. Reading these values during composition and drawing makes the screen
    // update on every animation frame.
    val koreography = rememberKoreography {
        move(animatable = logoScale, targetValue = 1.2f, animationSpec = tween(700))
        move(animatable = logoRotation, targetValue = 360f, animationSpec = tween(700))
        move(animatable = logoAlpha, targetValue = 0f, animationSpec = tween(200))
        move(animatable = logoReveal, targetValue = 1f, animationSpec = tween(500))
        move(animatable = gridAlpha, targetValue = 1f, animationSpec = tween(500))
        move(animatable = messageAlpha, targetValue = 1f, animationSpec = tween(500))
        move(animatable = buttonAlpha, targetValue = 1f, animationSpec = tween(1_000))
        move(animatable = titleAlpha, targetValue = 1f, animationSpec = tween(1_000))
    }

    // Keyed on gridAlpha.value, so the effect relaunches each time that value changes. The queue
    // starts only on the run that sees the grid's fade at exactly 1f.
    LaunchedEffect(gridAlpha.value) {
        if (gridAlpha.value == 1f) cardQueue.start()
    }

    Column(modifier = modifier) {
        Text(
            text = stringResource(2131821118),
            modifier = Modifier
                .padding(horizontal = SpacingDefaults.currentSpacing(currentComposer).small.dp)
                .padding(
                    top = SpacingDefaults.currentSpacing(currentComposer).medium.dp,
                    end = SpacingDefaults.currentSpacing(currentComposer).medium.dp
                )
                .alpha(titleAlpha.value),
            style = MaterialTheme.typography.headlineLarge
        )

        Box(modifier = Modifier.fillMaxSize()) {
            // Rotation and scale are applied around the centre of this 64dp canvas.
            Canvas(modifier = Modifier.align(Alignment.Center).size(64.dp)) {
                rotate(logoRotation.value) {
                    scale(logoScale.value) {
                        // The radius is half the canvas's smaller side times logoReveal. With the
                        // 64dp canvas, a reveal of 0.5 gives a 16dp radius and a reveal of 1 gives
                        // 32dp. The circle's alpha follows logoAlpha.
                        drawCircle(
                            color = state.color,
                            radius = size.minDimension / 2 * logoReveal.value,
                            alpha = logoAlpha.value
                        )
                    }
                }
            }

            // Read here because MaterialTheme can only be read in a composable scope, not inside
            // the draw lambda below.
            val maskColor = MaterialTheme.colorScheme.surface
            ShapesGrid(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(gridAlpha.value)
                    .align(Alignment.Center)
                    .composed {
                        drawWithContent {
                            drawContent()
                            // The radial gradient runs from transparent at the centre to the
                            // surface colour at the edges. It is painted over the grid after its
                            // content, so the grid fades into the background toward the edges.
                            drawRect(Brush.radialGradient(listOf(Color.Transparent, maskColor)))
                        }
                    }
            )

            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(SpacingDefaults.currentSpacing(currentComposer).medium.dp * 2),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The alpha is either 0 or 1, never in between. The text stays hidden through the
                // whole messageAlpha tween and appears at once when that value reaches 1f.
                CardQueueText(
                    Modifier
                        .padding(horizontal = SpacingDefaults.currentSpacing(currentComposer).small.dp)
                        .alpha(if (messageAlpha.value == 1f) 1f else 0f),
                    cardQueue,
                    stringResource(2131821132),
                    MaterialTheme.typography.headlineMedium.copy(textAlign = TextAlign.Center)
                )
                // The button fades in through buttonAlpha. The press bounce and the share of the
                // width come from shared helpers.
                Button(
                    onClick = getStarted,
                    modifier = Modifier
                        .bounceOnPress()
                        .fillMaxWidth(SizeDefaults.current().widthFraction)
                        .alpha(buttonAlpha.value)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null
                    )
                }
            }
        }
    }

    // The constant key means the dance starts once when the screen enters composition, and
    // recompositions during the animation do not restart it.
    LaunchedEffect(true) {
        koreography.dance(scope = scope)
    }
}

// ---------- Question ----------
@Composable
fun QuestionContent(
    question: OnboardingQuestion,
    answer: OnboardingUserAnswer?,
    onAnswerSelected: (String) -> Unit,
    modifier: Modifier
) {
    // The question text comes first, then one row per option. Which rows are checked is worked out
    // from answer on every composition, so a new answer from the caller updates the marks.
    Column(modifier = modifier) {
        Text(
            text = VectorSupport.resolveLocalizedString(question.questionText),
            modifier = Modifier
                .padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
                .padding(bottom = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
                .padding(horizontal = SpacingDefaults.currentSpacing(currentComposer).medium.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Medium)
        )

        // Multi-choice vs single choice
        if (question.isMultiChoice) {
            // A null answer, or an answer of the other subtype, gives an empty set, so no checkbox
            // is shown as ticked.
            val multiAnswer = (answer as? OnboardingUserAnswer.MultiChoice)
            val selectedIds = multiAnswer?.answerIds?.toMutableSet() ?: mutableSetOf()
            // The Boolean argument is ignored. Every toggle just reports the option's id, and the
            // caller decides whether that adds or removes it.
            val toggleAnswer: (OnboardingAnswer, Boolean) -> Unit = { option, _ ->
                onAnswerSelected(option.id)
            }
            question.options.forEach { option ->
                val isSelected = selectedIds.contains(option.id)
                // The whole row is clickable and passes the inverse of the current state. Tapping
                // either the label or the checkbox sends the same id.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .composed { clip(MaterialTheme.shapes.medium) }
                        .padding(start = SpacingDefaults.currentSpacing(currentComposer).small.dp)
                        .clickable { toggleAnswer(option, !isSelected) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = isSelected,
                        onCheckedChange = { checked -> toggleAnswer(option, checked) }
                    )
                    StyledText(
                        VectorSupport.resolveLocalizedString(option.answerText),
                        Modifier.composed { padding(start = SpacingDefaults.currentSpacing(currentComposer).small.dp) }
                    )
                }
            }
        } else {
            // An option counts as selected only when answer is a SingleChoice whose answerId
            // equals that option's id. A null answer leaves every radio button off.
            question.options.forEach { option ->
                val isSelected = (answer as? OnboardingUserAnswer.SingleChoice)?.answerId == option.id
                // A row click and a radio click both call onAnswerSelected with the same id. The
                // caller then replaces the answer, which moves the selection on the next
                // composition.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .composed { clip(MaterialTheme.shapes.medium) }
                        .padding(start = SpacingDefaults.currentSpacing(currentComposer).small.dp)
                        .clickable { onAnswerSelected(option.id) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = { onAnswerSelected(option.id) }
                    )
                    StyledText(
                        VectorSupport.resolveLocalizedString(option.answerText),
                        Modifier.composed { padding(start = SpacingDefaults.currentSpacing(currentComposer).small.dp) }
                    )
                }
            }
        }
    }
}

// ---------- Intro ----------
@Composable
fun IntroScreen(
    modifier: Modifier,
    state: OnboardingScreenState,
    next: () -> Unit
) {
    // Starts false, so the first frame is composed at progress 0. The effect below then flips it,
    // and that change makes animateFloatAsState run toward 1.
    val isVisible = remember { mutableStateOf(false) }
    // The value goes from 0 to 1 over 750 ms with FastOutLinearIn easing. Every element on the
    // screen reads this one progress value for its alpha, and the texts also use it for their
    // offsets.
    val introProgress = animateFloatAsState(
        targetValue = if (isVisible.value) 1f else 0f,
        animationSpec = tween(durationMillis = 750, easing = FastOutLinearInEasing),
        label = "intro animation"
    )

    // Unit as the key runs this once per entry into composition.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }

    Box(modifier = modifier) {
        OnboardingBackground(modifier = Modifier.fillMaxSize().alpha(introProgress.value))

        Column(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131821136),
                modifier = Modifier
                    .alpha(introProgress.value)
                    .offset { IntOffset(0, ((1f - introProgress.value) * 24.dp.toPx()).toInt()) },
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.headlineLarge
            )
            Text(
                text = stringResource(2131821135),
                modifier = Modifier
                    .fillMaxWidth(SizeDefaults.current().widthFraction)
                    .alpha(introProgress.value)
                    .offset { IntOffset(0, ((1f - introProgress.value) * 48.dp.toPx()).toInt()) },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            // The preview is given the state's shapes and colour, with an empty list as its second
            // argument, at a fixed height of 330dp.
            ShapesPreview(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
                    .height(330.dp)
                    .alpha(introProgress.value),
                state.shapes,
                emptyList(),
                state.color
            )
            // The button fades in with the rest of the content. It then calls next when tapped.
            Button(
                onClick = next,
                modifier = Modifier
                    .fillMaxWidth(SizeDefaults.current().widthFraction)
                    .padding(top = SpacingDefaults.currentSpacing(currentComposer).medium.dp)
                    .bounceOnPress()
                    .alpha(introProgress.value)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null
                )
            }
        }
    }
}

// ---------- Helpers ----------
@Composable
fun StyledText(text: String, modifier: Modifier) {
    // The shared titleLarge text style used for each option label in QuestionContent.
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleLarge
    )
}
