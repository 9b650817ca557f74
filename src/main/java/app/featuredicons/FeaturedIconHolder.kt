package app.featuredicons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.placeholderIcon
import app.icons.square

/** The featured icon that `app/icons/FeaturedIcons.java` lists; its art is a placeholder. */
object FeaturedIconHolder {
    @JvmField
    val icon: Lazy<ImageVector> = lazy { placeholderIcon("featured", { square() }) }
}
