package app.animation.builder

/** One step of an animation script: a single animation, a sequence or a parallel group. */
sealed interface BuilderStep
