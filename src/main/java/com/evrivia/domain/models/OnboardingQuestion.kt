/*
 * Describes an onboarding question by its id, localized text and answer options, and says whether
 * several may be chosen; it is single choice unless set otherwise.
 */
package com.evrivia.domain.models

import localization.LocalizedString
import androidx.annotation.Keep

@Keep
public data class OnboardingQuestion(
    val id: String,
    val questionText: LocalizedString,
    val options: List<OnboardingAnswer>,
    val isMultiChoice: Boolean = false
)
