/*
 * Holds the ids picked for a multi-choice question as a set, so a repeated id counts once;
 * toString prints the short MultiChoice name.
 */
package com.evrivia.domain.models

import androidx.annotation.Keep

@Keep
public data class `OnboardingUserAnswer$MultiChoice`(
    val answerIds: Set<String>
) : OnboardingUserAnswer() {
    override fun toString(): String = "MultiChoice(answerIds=$answerIds)"
}
