/*
 * Lays out a board card from a UiBoard state. A header row holds numbered state slots 3 and 4 on
 * the left and an action control pushed to the right. Below it, a full-width section shows the
 * board's items and then slot 5. Each section is drawn by AnimatedRowContent from a content object
 * built out of the state or the constructor fields. The constructor fields are only passed into
 * those content objects, and neither invoke argument is read.
 */
package app.ui.board2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.color.ColorPair
import app.ui.board2.AnimatedRowContent
import app.habit.ui.ComposeLambdaWrapper
import app.ui.theme.defaultSpacing
import board.UiBoard
import lists.BoardItemsContent

class CompletionShimmerCard2(
    val state: UiBoard,
    val applyShimmer: () -> Unit,
    val actions: ColorPair,
    val items: List<*>,
    val backgroundColor: Long,
) : @Composable (b_2, () -> Unit) -> Unit {
    @Composable
    override fun invoke(
        cardScope: b_2,
        shimmer: () -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(defaultSpacing.medium),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = defaultSpacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AnimatedRowContent(
                            content = BoardCardSlot(state, 3),
                        )
                    }
                    // The description section is shown only when there is text to show
                    if (!state.description.isNullOrBlank()) {
                        AnimatedRowContent(
                            modifier = Modifier.padding(top = defaultSpacing.medium),
                            content = BoardCardSlot(state, 4),
                        )
                    }
                }
                // A Spacer with weight 1 takes up the row's leftover width, so the action content
                // after it sits at the row's right end.
                Row {
                    Spacer(
                        modifier = Modifier.weight(1f, fill = true),
                    )
                    // applyShimmer and actions are handed to the wrapper together with selector
                    // 10. This card never calls applyShimmer itself.
                    AnimatedRowContent(
                        content = ComposeLambdaWrapper(10, applyShimmer, actions),
                    )
                }
            }
            // This column sits below the header row, with medium top spacing, so the items span
            // the card's full width.
            Column(
                modifier = Modifier
                    .padding(top = defaultSpacing.medium)
                    .fillMaxWidth(),
            ) {
                AnimatedRowContent(
                    modifier = Modifier,
                    content = BoardItemsContent(state, items, backgroundColor),
                )
                // Slot 5 always follows the items, whether or not the description section above
                // was shown.
                AnimatedRowContent(
                    modifier = Modifier.padding(top = defaultSpacing.medium),
                    content = BoardCardSlot(state, 5),
                )
            }
        }
    }
}
