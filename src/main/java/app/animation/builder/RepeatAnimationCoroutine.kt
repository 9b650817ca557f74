package app.animation.builder

import kotlinx.coroutines.CoroutineScope

suspend fun repeatAnimationCoroutine(
    scope: CoroutineScope,
    animator: AnimationRunner,
    onComplete: () -> Unit,
) {
    // Handle repeat logic; an infinite count loops forever and never completes
    val repeatCount: Number = 1
    if (repeatCount == Double.POSITIVE_INFINITY) {
        while (true) {
            animator.play(scope)
        }
    } else {
        // toInt truncates, so 2.7 plays twice; zero or negative plays nothing but still completes.
        repeat(repeatCount.toInt()) {
            animator.play(scope)
        }
        onComplete()
    }
}
