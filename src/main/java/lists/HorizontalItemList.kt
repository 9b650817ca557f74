/*
 * Wraps LazyRow so that callers must give padding, spacing and modifier explicitly; items are
 * composed lazily as they scroll into view.
 */
package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A horizontally scrolling row of [content]'s items. */
@Composable
fun HorizontalItemList(
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    modifier: Modifier,
    content: LazyListScope.() -> Unit,
) {
    // Arguments are named so that none lands in the wrong LazyRow parameter.
    LazyRow(modifier = modifier, contentPadding = contentPadding, horizontalArrangement = horizontalArrangement, content = content)
}
