package app.config2

import app.board.actions2.BoardListViewModel
import app.di.Syringe
import boardscreen.BoardViewModel

/** The appearance screen's state, navigation and messages under the names [SettingsScreenLambda] reads. */
val BoardViewModel.uiState get() = boardState
val BoardViewModel.sharedState get() = currentDestination
val BoardViewModel.screenEvents get() = messageFlow

/** Builds the view model of a settings destination: [kind] 1 the appearance screen's, 2 the archived boards'. */
class SettingsViewModelInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> BoardViewModel()
        else -> BoardListViewModel(Syringe.get(), Syringe.get(), Syringe.get())
    }
}
