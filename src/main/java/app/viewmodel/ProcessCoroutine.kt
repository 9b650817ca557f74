/*
 * Collects the holder's rect flow into a kind 0 ActionHandler, which invalidates the node on each
 * new rect. It runs until cancelled.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class ProcessCoroutine(val holder: EffectHolder, val node: EffectNode) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.state.collect(ActionHandler(node, 0))
    }
}
