/*
 * Turns a kind code and a packed Long into one of several callbacks. Kind 2 resolves a storage
 * backend from a dependency container and wraps it in a preferences store. Kind 3 hands the Long
 * back. Every other kind treats the Long as packed Compose color bits and draws with it in the
 * given scope. The argument is cast to whatever the kind expects, so passing the wrong object
 * fails with a ClassCastException.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import backend.StorageBackend
import brush.gradientBrushOf
import app.di.DiContainer as Syringe
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import storage.SharedPrefsStorage
import kotlin.math.min

/**
 * Single-argument callback whose work is chosen by [kind]; most kinds draw with the packed color in [value].
 * Kinds 0 and 1 were foundation's own selection-handle lambdas (its internal handle image and
 * `SelectionHandleInfoKey`), merged in; foundation builds them itself.
 */
class ColorPainter(val kind: Int, val value: Long) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                val syringe = p1 as Syringe
                // A fresh scope with its own SupervisorJob is made on every call, so each returned
                // store owns a separate scope in which one failing child does not cancel the
                // others.
                val scope = CoroutineScope(SupervisorJob() + CoroutineName("SharedPrefsStorage"))
                if (syringe.isClosed) {
                    throw IllegalStateException("Syringe is closed, trying to get ${StorageBackend::class}")
                }
                val factory = syringe.factories[StorageBackend::class]
                    ?: throw IllegalStateException(
                        "${StorageBackend::class} could not be found in DiContainer, make sure you injected it"
                    )
                val instances = syringe.instances
                // The container's instance map works as a cache: the first call runs the factory
                // and stores the result, and later calls reuse it, so all stores built here share
                // one backend.
                val cached = instances[StorageBackend::class]
                val backend = if (cached == null) {
                    // A factory that is not a one-argument function, or that returns null, ends in
                    // the creation error.
                    val created = (factory as? (Syringe) -> Any?)?.invoke(syringe)
                        ?: throw IllegalStateException("Error creating ${StorageBackend::class} dependency")
                    instances[StorageBackend::class] = created
                    created
                } else {
                    cached as StorageBackend
                }
                SharedPrefsStorage(scope, backend as StorageBackend, value)
            }

            3 -> value

            4 -> {
                val scope = p1 as ContentDrawScope
                // Content is drawn first so the gradient lies over it as a vignette.
                scope.drawContent()
                val center = scope.center
                // The radius is 1.5 times the shorter half-side. A 200×100 area has center (100,
                // 50) and radius 75, so the color reaches full strength 75 px from the center and,
                // with the shader's default clamp mode, stays solid beyond that.
                val radius = min(center.x, center.y) * 1.5f
                val colors = listOf(Color.Transparent, Color(value.toULong()))
                val stops = listOf(0.0f, 1.0f)
                val gradient = RadialGradientShader(Offset(center.x, center.y), radius, colors, stops)
                scope.drawRect(brush = ShaderBrush(gradient), size = scope.size)
                Unit
            }

            5 -> {
                with(p1 as DrawScope) {
                    // The 2 halves the size to find the center, doubles a radius into a diameter
                    // and sets the 2.dp stroke width.
                    val scale = 2f
                    val centerX = size.width / scale
                    val centerY = size.height / scale
                    // Three concentric arcs, each one more opaque than the one outside it.
                    listOf(38.dp.toPx(), 28.dp.toPx(), 18.dp.toPx()).forEachIndexed { index, radius ->
                        val arcColor = Color(value.toULong()).copy(alpha = index * 0.15f + 0.15f)
                        val topLeft = Offset(centerX - radius, centerY - radius)
                        val diameter = radius * scale
                        // Alphas come out as 0.15, 0.30 and 0.45 for the 38, 28 and 18 dp radii.
                        // Each arc runs from -150° to -30°, a 120° wedge centered on straight up.
                        drawArc(
                            color = arcColor,
                            startAngle = -150.0f,
                            sweepAngle = 120.0f,
                            useCenter = false,
                            topLeft = topLeft,
                            size = Size(diameter, diameter),
                            style = Stroke(width = scale.dp.toPx(), cap = StrokeCap.Round),
                        )
                    }
                }
                Unit
            }

            6 -> {
                with(p1 as DrawScope) {
                    // The 5 px stroke is centered on x = 0, so only its right half lands inside
                    // the bounds.
                    drawLine(
                        color = Color(value.toULong()),
                        start = Offset(0.0f, 0.0f),
                        end = Offset(0.0f, size.height),
                        strokeWidth = 5.0f,
                    )
                }
                Unit
            }

            7 -> {
                with(p1 as DrawScope) {
                    drawRect(
                        brush = gradientBrushOf(listOf(Color.Transparent, Color(value.toULong()))),
                        topLeft = Offset.Zero,
                        size = size,
                    )
                }
                Unit
            }

            else -> {
                with(p1 as DrawScope) {
                    // Any kind not matched above, including 0 and 1, draws the same fill as kind
                    // 7.
                    drawRect(
                        brush = gradientBrushOf(listOf(Color.Transparent, Color(value.toULong()))),
                        topLeft = Offset.Zero,
                        size = size,
                    )
                }
                Unit
            }
        }
    }
}
