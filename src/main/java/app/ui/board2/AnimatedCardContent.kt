/*
 * Wraps a composable lambda as a one-argument composable function object that draws it in one of
 * two layouts, chosen by which constructor built it. The one-argument constructor sets kind to 0,
 * which draws the lambda with nothing around it. The three-argument constructor sets kind to 1,
 * which puts an empty-state block above the lambda inside a padded, full-width column.
 */
package app.ui.board2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.board.ui3.emptyStateContent
import app.ui.theme.defaultSpacing

class AnimatedCardContent private constructor(
    val kind: Int,
    val content: ComposableLambda,
) : @Composable (Any) -> Unit {

    constructor(
        content: ComposableLambda
    ) : this(
        kind = 0,
        content = content,
    )

    // Only the content is kept; the other arguments are not used by this variant.
    constructor(
        content: ComposableLambda,
        backgroundColor: () -> Unit,
        shimmerBrush: ComposableLambda,
    ) : this(
        kind = 1,
        content = content,
    )

    @Composable
    override operator fun invoke(
        scope: Any,
    ) {
        // The scope argument is never read, so only kind decides the layout. Any kind other than
        // 0, not just 1, takes the column branch.
        when (kind) {
            0 ->
                content.invoke(currentComposer, 0)

            else ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(defaultSpacing.large)
                ) {
                    emptyStateContent()
                    Box {
                        content.invoke(Modifier, currentComposer, 0)
                    }
                }
        }
    }
}
