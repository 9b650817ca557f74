package app.autofill

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Each applySemantics call forwards to properties, with no caching.
 */
class LayoutModifier(@JvmField val properties: (SemanticsPropertyReceiver) -> Unit) : Modifier.Node(), SemanticsModifierNode {
    override fun SemanticsPropertyReceiver.applySemantics() {
        properties.invoke(this)
    }
}
