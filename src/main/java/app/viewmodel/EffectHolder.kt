/*
 * Pairs a source and a scale effect with a flow of the current rect, which ProcessCoroutine
 * collects to update an EffectNode. Equality and hashing use only source and effect, never the
 * contents of the flow.
 */
package app.viewmodel

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableStateFlow

class EffectHolder(val source: EffectSource, val effect: ScaleEffect, initial: Rect) {
    val state: MutableStateFlow<Rect> = MutableStateFlow(initial)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || EffectHolder::class.java != other.javaClass) {
            return false
        }
        other as EffectHolder
        if (source != other.source) {
            return false
        }
        if (effect != other.effect) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i: Int = source.hashCode() * 31
        return effect.hashCode() + i
    }
}
