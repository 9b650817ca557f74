/*
 * A drawing modifier that plays a one-shot light sweep across a board card. A LaunchedEffect keyed
 * on active drives an Animatable from 0 to 1, and drawWithContent turns that progress into the
 * position of a diagonal gradient band painted over the card's content. onFinished runs once the
 * sweep has run its full course.
 */
package app.ui.board2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The completion effect of a board card: while [active], a light band sweeps once across the
 * card; [onFinished] is called when it has passed.
 */
@Composable
fun Modifier.completionShimmer(active: Boolean, color: Color, onFinished: () -> Unit): Modifier {
    // The progress is remembered across recompositions, so redraws during the sweep read the
    // running value instead of starting over.
    val progress = remember { Animatable(0f) }
    // The effect restarts whenever active changes. Turning it off cancels a running sweep, so
    // onFinished is then not called.
    LaunchedEffect(active) {
        if (active) {
            // Snapping back to 0 makes each activation start from the left edge, even after an
            // earlier sweep ended at 1.
            progress.snapTo(0f)
            progress.animateTo(1f, tween(durationMillis = 900))
            onFinished()
        }
    }
    return drawWithContent {
        drawContent()
        // The band is painted only while active, on top of the content. After the sweep it sits
        // past the right edge, so nothing shows even if active stays true.
        if (active) {
            val width = size.width
            // x runs from -width/2 to 3·width/2. For a width of 300 it is -150 at progress 0, 150
            // at 0.5 and 450 at 1. The band reaches width/3 either side of x, so it starts and
            // ends fully off the card.
            val x = -width / 2 + progress.value * width * 2
            drawRect(
                Brush.linearGradient(
                    listOf(Color.Transparent, color.copy(alpha = 0.35f), Color.Transparent),
                    start = Offset(x - width / 3, 0f),
                    end = Offset(x + width / 3, size.height),
                ),
            )
        }
    }
}
