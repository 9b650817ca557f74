/*
 * Holds the one answer id picked for a single-choice question; toString prints the short
 * SingleChoice name instead of the backtick class name.
 */
package com.evrivia.domain.models

import androidx.annotation.Keep

@Keep
public data class `OnboardingUserAnswer$SingleChoice`(
    val answerId: String
) : OnboardingUserAnswer() {
    override fun toString(): String = "SingleChoice(answerId=$answerId)"
}
