/*
 * Stores one question's answer in the screen state, copying the answer map so the previous state's
 * map is left unchanged; an earlier answer under the same key is replaced.
 */
package app.reminders2

import com.evrivia.domain.models.OnboardingUserAnswer
import kotlin.jvm.internal.Ref

internal class SetSettingValue(
    private val viewModel: ReminderViewModel,
    private val key: String,
    private val value: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = viewModel.uiState.value.run {
            copy(
                questionsAnswers = questionsAnswers.toMutableMap().apply {
                    // The element must be an OnboardingUserAnswer, or the cast throws.
                    put(key, value.element as OnboardingUserAnswer)
                }
            )
        }
    }
}
