package app.ui.callbacks

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the owner's angle animator to [value] with the given [store] spec.
 */
suspend fun suspendFloatLambda(owner: DialState, value: Float, store: AnimationSpec<Float>): Any? {
    // The result of animateTo is returned unchanged to the caller.
    val customerInfo = owner.angle
    return customerInfo.animateTo(value, store)
}
