package app.viewmodel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/** A scale that [AnimateScaleCoroutine] animates back to 1.0 with [animationSpec]. */
class ScaleEffect(val animatable: Animatable<Float, AnimationVector1D>, val animationSpec: AnimationSpec<Float>)
