/*
 * Draw-behind callback with two modes that reads its State each time it draws: kind 0 paints two
 * rings that grow and fade, and any other kind fills the whole area with the color at the state's
 * alpha clamped to 0–1. Both modes cast source to State.
 */
package app.ui.effects

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindAction : (Any?) -> Any? {
    val kind: Int
    val color: Long
    val source: Any?

    constructor(color: Long, state: State<*>, kind: Int) {
        this.kind = kind
        this.color = color
        this.source = state
    }

    constructor(source: Any?, kind: Int, color: Long) {
        this.kind = kind
        this.source = source
        this.color = color
    }

    override fun invoke(p1: Any?): Any? {
        val color = this.color
        val unit = Unit
        val source = this.source
        when (kind) {
            0 -> {
                val scope = p1 as DrawScope
                // Two expanding rings, half a cycle apart, fading as they grow.
                for (i in 0 until 2) {
                    // With a state value of 0.3, ring 0 gets progress 0.3 (alpha 0.7, radius half
                    // the minimum dimension times 1.19) and ring 1 gets progress 0.8 (alpha 0.2,
                    // times 2.34).
                    val progress = (i / 2.0f + ((source as State<*>).value as Number).toFloat()) % 1.0f
                    scope.drawCircle(
                        Color(color.toULong()).copy(alpha = 1 - progress),
                        scope.size.minDimension / 2.0f * (2.3f * progress + 0.5f),
                        scope.center,
                    )
                }
                return unit
            }
            else -> {
                val scope = p1 as DrawScope
                val alpha = (((source as State<*>).value as Number).toFloat()).coerceIn(0.0f, 1.0f)
                scope.drawRect(Color(this.color.toULong()), alpha = alpha)
                return unit
            }
        }
    }
}
