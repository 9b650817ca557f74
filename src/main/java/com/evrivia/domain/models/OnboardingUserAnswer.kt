package com.evrivia.domain.models

import androidx.annotation.Keep

/**
 * A user's answer to one onboarding question. Its two kinds live in their own files as
 * `OnboardingUserAnswer$SingleChoice` and `OnboardingUserAnswer$MultiChoice`; the nested names
 * below let callers write `OnboardingUserAnswer.SingleChoice`.
 */
@Keep
sealed class OnboardingUserAnswer {
    typealias SingleChoice = `OnboardingUserAnswer$SingleChoice`
    typealias MultiChoice = `OnboardingUserAnswer$MultiChoice`
}
