/*
 * Sends the update-failed string resource to the view model's UI effect channel.
 */
package app.board2

import uitext.StringResource
import com.evrivia.habittracker.R

class ShowErrorMessage(private val viewModel: HabitViewModel) {

    suspend operator fun invoke() {
        viewModel.uiEffectChannel.send(StringResource(R.string.err_update_failed))
    }
}
