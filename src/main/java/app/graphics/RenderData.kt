/*
 * Groups a Paint with a shape path and a shadow path, visible only inside this module.
 */
package app.graphics

import android.graphics.Paint
import android.graphics.Path

internal data class RenderData(
    val paint: Paint,
    val shapePath: Path,
    val shadowPath: Path
)
