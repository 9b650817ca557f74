/*
 * Binds a fixed answer and selection flag to onAnswer, giving a no-argument callback that reports
 * them.
 */
package app.viewport

import com.evrivia.domain.models.OnboardingAnswer

class ViewportAction(
    val onAnswer: Function2<OnboardingAnswer, Boolean, Unit>,
    val answer: OnboardingAnswer,
    val selected: Boolean,
) : () -> Unit {
    override fun invoke() {
        onAnswer.invoke(answer, selected)
    }
}
