/*
 * Sends the generic error string resource through the view model's UI effect channel.
 */
package app.board2

import uitext.StringResource
import com.evrivia.habittracker.R

class ShowHabitMessage(private val viewModel: HabitViewModel) {
    suspend operator fun invoke(){
        viewModel.uiEffectChannel.send(
            StringResource(R.string.label_error_generic)
        )
    }
}
