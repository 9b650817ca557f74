/*
 * Renders a card that, while selected, stacks one overlay for each true entry in states, and hands
 * its content a click handler. A click sets a states entry to true through CardSelectionAction,
 * which adds an overlay on the next recomposition; the reset job that click starts later clears
 * the entry.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

@Composable
fun CardContent(
    selected: Boolean,
    states: SnapshotStateList<Boolean>,
    content: @Composable BoxScope.(() -> Unit) -> Unit,
    indexState: State<List<String>>,
    scope: CoroutineScope,
    cardId: Long
) {
    Card {
        Box {
            if (selected)
            {
                // providesDefault only supplies the value where no enclosing provider has already
                // set one.
                val provider = Defaults.local providesDefault cardLocalValue

                states.forEach {
                    if (it) {
                        CompositionLocalProvider(provider) {
                            val x = cardId
                            CardOverlay(x)
                        }
                    }
                }
            }
            val onClick = remember(selected, indexState, scope) {
                CardSelectionAction(selected, states, scope, indexState)
            }
            content(onClick)
        }
    }
}
