/*
 * Event carrying the id of a question and the id of the chosen answer.
 */
package onboarding

data class UserAnsweredAQuestion(val questionId:String, val answerId: String) : OnboardingEvent
