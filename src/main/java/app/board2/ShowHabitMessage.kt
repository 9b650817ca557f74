package app.board2

import app.text.StringResource

/**
 * Sends the generic error text as a one-off UI effect; send suspends until the channel accepts it.
 */
class ShowHabitMessage(private val viewModel: HabitViewModel) {
    suspend operator fun invoke(){
        viewModel.uiEffectChannel.send(
            StringResource(R.string.label_error_generic)
        )
    }
}
