/*
 * Tracked "OnboardingAnswer" event pairing an onboarding question with its answer.
 */
package app.event

data class QuestionAnswer(
    val question: String,
    val answer: String
) : TrackedEvent(
    "OnboardingAnswer",
    arrayOf(
        "question" to question,
        "answer" to answer
    ).toMap(),
    9
)
