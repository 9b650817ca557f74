package app.board.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.callComposable
import app.onboarding.ui.QuestionContent
import com.evrivia.domain.models.OnboardingQuestion
import onboarding.OnboardingScreenState
import onboarding.UserAnsweredAQuestion

/**
 * One onboarding question page: the question, the user's answer so far, and the choices, each of
 * which reports a [UserAnsweredAQuestion] to [uiEvent].
 */
class ContentLambda(
    private val question: OnboardingQuestion,
    private val state: OnboardingScreenState,
    private val uiEvent: (Any) -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        callComposable(composer) {
            QuestionContent(
                question,
                state.questionsAnswers[question.id],
                { answerId -> uiEvent(UserAnsweredAQuestion(question.id, answerId)) },
                Modifier.fillMaxSize(),
            )
        }
    }
}
