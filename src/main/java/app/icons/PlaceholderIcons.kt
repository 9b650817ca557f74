package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Placeholder art for the icon holders whose drawings the first commit does not hold
 * (`app.featuredicons`, `app.gameicons`, `app.moduleicons`): one solid shape on a 24-unit grid.
 */
internal fun placeholderIcon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(PathBuilder().apply(shape).apply { close() }.nodes, fill = SolidColor(Color.Black))
        .build()

internal fun PathBuilder.square() { moveTo(4f, 4f); lineTo(20f, 4f); lineTo(20f, 20f); lineTo(4f, 20f) }

internal fun PathBuilder.triangle() { moveTo(12f, 3f); lineTo(21f, 20f); lineTo(3f, 20f) }

internal fun PathBuilder.diamond() { moveTo(12f, 2f); lineTo(22f, 12f); lineTo(12f, 22f); lineTo(2f, 12f) }

internal fun PathBuilder.circle() { moveTo(12f, 3f); arcTo(9f, 9f, 0f, true, true, 11.99f, 3f) }

internal fun PathBuilder.bar() { moveTo(3f, 9f); lineTo(21f, 9f); lineTo(21f, 15f); lineTo(3f, 15f) }

internal fun PathBuilder.column() { moveTo(9f, 3f); lineTo(15f, 3f); lineTo(15f, 21f); lineTo(9f, 21f) }
