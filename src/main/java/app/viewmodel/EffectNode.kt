package app.viewmodel

import androidx.compose.ui.geometry.Rect

/** The node an effect draws into: ActionHandler (kind 0) hands it each new bounds. */
interface EffectNode {
    var current: Rect?

    fun invalidate()
}
