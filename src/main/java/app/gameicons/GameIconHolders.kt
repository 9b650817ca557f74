package app.gameicons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.circle
import app.icons.placeholderIcon
import app.icons.triangle

/** The game icons that `app/icons/GameIcons.java` lists; their art is a placeholder. */
object FirstGameIconHolder {
    @JvmField
    val icon: Lazy<ImageVector> = lazy { placeholderIcon("game1", { triangle() }) }
}

object SecondGameIconHolder {
    @JvmField
    val icon: Lazy<ImageVector> = lazy { placeholderIcon("game2", { circle() }) }
}
