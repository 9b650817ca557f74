/*
 * Holds the onboarding questions, whose question and answer texts are English only. Each text is
 * wrapped in a LocalizedText. The list order is the page order. Only the second question, "areas",
 * sets isMultiChoice, so it takes several answers.
 */
package onboarding

import com.evrivia.domain.models.OnboardingAnswer
import com.evrivia.domain.models.OnboardingQuestion
import localization.LocalizedText

/**
 * Builds a one-entry translation map, so every text below carries only the "en" key.
 */
private fun en(text: String) = LocalizedText(mapOf("en" to text))

/**
 * The questions asked during onboarding, one page each, in this order.
 */
val onboardingQuestions: List<OnboardingQuestion> = listOf(
    OnboardingQuestion(
        id = "goal",
        questionText = en("What brings you here?"),
        options = listOf(
            OnboardingAnswer("build", en("Build a new habit")),
            OnboardingAnswer("quit", en("Break a bad habit")),
            OnboardingAnswer("track", en("Keep track of what I do")),
        ),
    ),
    OnboardingQuestion(
        id = "areas",
        questionText = en("Which parts of your life do you want to work on?"),
        options = listOf(
            OnboardingAnswer("health", en("Health and fitness")),
            OnboardingAnswer("mind", en("Mind and mood")),
            OnboardingAnswer("work", en("Work and learning")),
            OnboardingAnswer("home", en("Home and family")),
        ),
        isMultiChoice = true,
    ),
)
