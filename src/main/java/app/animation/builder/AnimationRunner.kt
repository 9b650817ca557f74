/*
 * Replays the step tree in root in two passes. First it snaps each AnimateStep reachable through
 * sequences and parallel groups back to its recorded value. Then it plays the tree: sequences
 * await each child in turn, and parallel groups launch their children together.
 */
package app.animation.builder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AnimationRunner {
    val root = SequenceBuilder()
    var job: Job? = null

    suspend fun play(scope: CoroutineScope) {
        // Snapping first makes every call restart from the recorded values rather than from where
        // the last run ended.
        root.playSequence()
        root.playNode(scope)
    }

    // Snaps every animatable back to the value it had when its step was added
    @Suppress("UNCHECKED_CAST")
    private suspend fun BuilderStep.playSequence() {
        when (this) {
            is AnimateStep -> {
                (animatable as Animatable<Any?, AnimationVector>).snapTo(currentValue)
            }

            is SequenceBuilder -> {
                // Iterating a copy keeps steps appended during a suspension out of this pass.
                steps.toList().forEach { child ->
                    child.playSequence()
                }
            }

            is ParallelBuilder -> {
                animations.toList().forEach { child ->
                    child.playSequence()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun BuilderStep.playNode(scope: CoroutineScope) {
        when (this) {
            is AnimateStep -> {
                (animatable as Animatable<Any?, AnimationVector>).animateTo(
                    target,
                    animationSpec = animationSpec as AnimationSpec<Any?>,
                    initialVelocity = initialValue,
                )
            }

            is SequenceBuilder -> {
                // Each child gets its own coroutineScope, which waits for any coroutines it
                // launches. A parallel group inside a sequence therefore finishes before the next
                // step starts.
                steps.toList().forEach { child ->
                    coroutineScope { child.playNode(this) }
                }
            }

            is ParallelBuilder -> {
                // Children are launched without waiting here. The enclosing sequence's
                // coroutineScope waits for them to finish.
                animations.toList().forEach { child ->
                    scope.launch { child.playNode(this) }
                }
            }
        }
    }


}
