/*
 * Renders one indicator icon inside a lazy list item. The kind value picks one of three string
 * resources, and the spacing value becomes top padding on the icon.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import uitext.StringResource
import app.ui.indicators.IndicatorIcon

class ItemSpacerContent(
    val kind: Int,
    val spacing: Dp
) {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // Only 0 and 1 have their own resource; every other kind, including negative values, gets
        // the third one.
        val stringRes: Int = when (kind) {
            0 -> 2131820755
            1 -> 2131820764
            else -> 2131820790
        }

        val iconModifier = Modifier.padding(
            top = spacing,
        )

        IndicatorIcon(
            StringResource(stringRes),
            iconModifier,
        )
    }
}
