/*
 * Ordered list of steps that the runner plays one after another. Keyframes and nested parallel
 * groups are appended in call order.
 */
package app.animation.builder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring

class SequenceBuilder :BuilderStep{
    val steps = mutableListOf<BuilderStep>()

    /**
     * The spec defaults to a Float spring. The velocity and start value are captured at call time.
     */
    fun addKeyframe(animatable: Animatable<*, out AnimationVector>, value: Float?, spec:  FiniteAnimationSpec<*> = spring<Float>()) {
        this.steps.add(
            AnimateStep(

                animatable = animatable,
                target = value,
                initialValue = animatable.velocity,
                animationSpec = spec
            )
        )
    }

    fun addParallel(block: ParallelBuilder.() -> Unit) {
        // The block fills the group completely before it joins the sequence.
        val parallel = ParallelBuilder().apply(block)
        this.steps.add(parallel)
    }
}
