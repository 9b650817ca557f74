package app.ui.helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.SpacingDefaults

/** The height of a list item and the space between two items. */
class ItemMetrics(val itemHeight: Dp, val itemSpacing: Dp)

/**
 * The list item metrics of the composition's theme, which `app/ui/effects/UiComponentsKt.kt`'s
 * placeholder reads on `ThemeHelpers`: items 56 dp high, spaced by the small spacing step.
 */
fun ThemeHelpers.itemMetrics(composer: Composer): ItemMetrics =
    ItemMetrics(56.dp, SpacingDefaults.currentSpacing(composer).small.dp)
