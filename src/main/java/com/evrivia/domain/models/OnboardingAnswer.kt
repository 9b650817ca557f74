/*
 * Pairs one selectable onboarding answer's id with its localized display text.
 */
package com.evrivia.domain.models

import localization.LocalizedString
import androidx.annotation.Keep

@Keep
public data class OnboardingAnswer(
    val id: String,
    val answerText: LocalizedString
)
