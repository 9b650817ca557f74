// Stand-in for the koreography animation library (not on Maven Central): a choreography is a list
// of moves, each animating an Animatable to a target; dance() plays them one after another.
package com.sagar.koreography

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class Koreography {
    private class Move(
        val animatable: Animatable<Float, AnimationVector1D>,
        val targetValue: Float,
        val animationSpec: AnimationSpec<Float>,
    )

    private val moves = mutableListOf<Move>()

    fun move(animatable: Animatable<Float, AnimationVector1D>, targetValue: Float, animationSpec: AnimationSpec<Float>) {
        moves += Move(animatable, targetValue, animationSpec)
    }

    fun dance(scope: CoroutineScope) {
        scope.launch {
            for (move in moves) {
                move.animatable.animateTo(move.targetValue, move.animationSpec)
            }
        }
    }
}

@Composable
fun rememberKoreography(block: Koreography.() -> Unit): Koreography = remember { Koreography().apply(block) }
