/*
 * Draws a tiled backdrop in theme colours, reveals a text word by word as a CardQueue advances,
 * and shrinks an element while it is pressed. CardQueueText writes one state per word and two
 * timings into the queue it is given, then reads the queue's index back on each composition.
 */
package app.ui.shapes

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import app.ui2.CardQueue
import kotlin.time.Duration.Companion.milliseconds

/**
 * A grid of rounded squares and circles in the theme's colours, the backdrop of the welcome page.
 */
@Composable
fun ShapesGrid(modifier: Modifier) {
    // The colours are read here because the Canvas draw block is not composable and cannot reach
    // MaterialTheme.
    val primary = MaterialTheme.colorScheme.primary
    val secondary = MaterialTheme.colorScheme.secondaryContainer
    Canvas(modifier) {
        // A cell is an eighth of the shorter side: on 800 by 400 it is 50, giving 17 columns and 9
        // rows, the extra one covering a partly shown edge.
        val cell = size.minDimension / 8f
        val columns = (size.width / cell).toInt() + 1
        val rows = (size.height / cell).toInt() + 1
        // With 15% inset on each side, a 50 cell holds a 35 wide shape.
        val inset = cell * 0.15f
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                val topLeft = Offset(column * cell + inset, row * cell + inset)
                val shapeSize = Size(cell - 2 * inset, cell - 2 * inset)
                // Every diagonal where row plus column divides by 3 takes primary.
                val color = if ((row + column) % 3 == 0) primary else secondary
                // Since 7 is odd, this parity matches that of row plus column, so squares and
                // circles alternate as on a checkerboard.
                if ((row * 7 + column) % 2 == 0) {
                    drawRoundRect(color, topLeft, shapeSize, CornerRadius(shapeSize.width / 4f), alpha = 0.6f)
                } else {
                    drawCircle(color, shapeSize.width / 2f, topLeft + Offset(shapeSize.width / 2f, shapeSize.height / 2f), alpha = 0.6f)
                }
            }
        }
    }
}

/**
 * Shows [text] word by word as [queue] reveals its cards; nothing shows before the queue starts.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardQueueText(modifier: Modifier, queue: CardQueue, text: String, style: TextStyle) {
    // Empty pieces from repeated spaces are dropped, so every entry is a visible word.
    val words = remember(text) { text.split(' ').filter { it.isNotEmpty() } }
    // Runs once per queue and word list: it gives each word a false state, sets the two timings,
    // then resets the queue.
    remember(queue, words) {
        queue.cardStates = ArrayList(words.map { mutableStateOf(false) })
        queue.tickerJob = 120.milliseconds
        queue.resetTicker = 180.milliseconds
        queue.reset()
        true
    }
    val current = queue.getCurrentIndex()
    val cards = queue.cardStates.orEmpty()
    FlowRow(modifier) {
        words.forEachIndexed { index, word ->
            val shown = index <= current || cards.getOrNull(index)?.value == true
            Text("$word ", style = style, modifier = Modifier.alpha(if (shown) 1f else 0f))
        }
    }
}

/**
 * Shrinks the element slightly while it is pressed.
 */
fun Modifier.bounceOnPress(): Modifier = composed {
    var pressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (pressed) 0.95f else 1f, label = "bounce")
    this
        .scale(scale)
        .pointerInput(Unit) {
            awaitEachGesture {
                // With requireUnconsumed = false, a press counts even when a child has already
                // consumed the down event.
                awaitFirstDown(requireUnconsumed = false)
                pressed = true
                waitForUpOrCancellation()
                pressed = false
            }
        }
}
