/*
 * Collects steps that the runner launches concurrently rather than in order. Each keyframe is
 * appended in call order.
 */
package app.animation.builder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec

class ParallelBuilder : BuilderStep {
    val animations = mutableListOf<BuilderStep>()

    /**
     * The velocity is read now, at build time, not when the step is played. No default spec is
     * given.
     */
    fun addKeyframe(animatable: Animatable<*, out AnimationVector>, value: Float?, spec: FiniteAnimationSpec<*>) {
        this.animations.add(
            AnimateStep(
                animatable = animatable,
                target = value,
                initialValue = animatable.velocity,
                animationSpec = spec
            )
        )
    }
}
