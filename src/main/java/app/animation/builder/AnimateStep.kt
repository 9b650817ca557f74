/*
 * Holds one keyframe for the runner: the animatable, its target, starting velocity, spec and a
 * recorded start value.
 */
package app.animation.builder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

class AnimateStep(
    val animatable: Animatable<*, out AnimationVector>,
    val target: Float?,
    // Velocity the animation starts with
    val initialValue : Any? ,
    val animationSpec: AnimationSpec<*>
) : BuilderStep {
    /**
     * Read once at construction, so each replay snaps back here.
     */
    val currentValue = animatable.value
}
