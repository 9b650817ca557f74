/*
 * Animates the effect's animatable to 1.0 with its spec and suspends until it ends. The scope is
 * unused.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class AnimateScaleCoroutine(val effect: ScaleEffect) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        effect.animatable.animateTo(1.0f, effect.animationSpec)
    }
}
