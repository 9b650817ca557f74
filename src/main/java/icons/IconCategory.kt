package icons

import androidx.compose.ui.graphics.vector.ImageVector
import uitext.UiText

/**
 * A category of icons.
 *
 * @property uiText The category's label.
 * @property icons The icons in this category.
 */

data class IconCategory(
        val uiText: UiText,
        val icons: List<ImageVector>
)
