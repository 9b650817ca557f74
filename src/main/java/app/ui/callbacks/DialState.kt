package app.ui.callbacks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** A dial whose [angle] [suspendFloatLambda] animates. */
class DialState(val angle: Animatable<Float, AnimationVector1D>)
