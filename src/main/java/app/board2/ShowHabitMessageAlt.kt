/*
 * Sends the delete-failed string resource through the view model's UI effect channel;
 * DeleteHabitLog uses it on failure.
 */
package app.board2

import uitext.StringResource
import com.evrivia.habittracker.R

class ShowHabitMessageAlt(
    private val viewModel: HabitViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiEffectChannel.send(
            StringResource(R.string.err_delete_failed)
        )
    }
}
