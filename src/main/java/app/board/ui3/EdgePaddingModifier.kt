/*
 * Clips an item so only the group's outer corners are rounded: the first item gets 10 dp top
 * corners and the last gets 10 dp bottom corners. With one item, index and lastIndex are both 0,
 * so all four corners round, while middle items stay square.
 */
package app.board.ui3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class EdgePaddingModifier(
    val index: Int,
    val lastIndex: Int
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Round the top corners of the first item and the bottom corners of the last one.
        return modifier.clip(
            RoundedCornerShape(
                topStart = if (index == 0) 10.dp else 0.dp,
                topEnd = if (index == 0) 10.dp else 0.dp,
                bottomEnd = if (index == lastIndex) 10.dp else 0.dp,
                bottomStart = if (index == lastIndex) 10.dp else 0.dp,
            )
        )

    }
}
