package app.event

/**
 * Tracked under the event name OnboardingAnswer, not the class name.
 */
data class QuestionAnswer(
    val question: String,
    val answer: String
) : TrackedEvent(
    event_name = "OnboardingAnswer",
    Params = arrayOf(
        "question" to question,
        "answer" to answer
    ).toMap(),
    9
)
