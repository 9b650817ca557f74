/*
 * Keeps three module icons, each created once on first read through its own lazy value, which
 * wraps a different shape in a placeholder under its own module name.
 */
package app.moduleicons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.bar
import app.icons.column
import app.icons.diamond
import app.icons.placeholderIcon

/** The module icons that `app/icons/ModuleIcons.java` lists; their art is a placeholder. */
object FirstModuleIconHolder {
    /**
     * As a field, callers read the Lazy holder itself and ask it for its value.
     */
    @JvmField
    val icon: Lazy<ImageVector> = lazy { placeholderIcon("module1", { diamond() }) }
}

object SecondModuleIconHolder {
    @JvmField
    val icon: Lazy<ImageVector> = lazy { placeholderIcon("module2", { bar() }) }
}

object ThirdModuleIconHolder {
    @JvmField
    val icon: Lazy<ImageVector> = lazy { placeholderIcon("module3", { column() }) }
}
