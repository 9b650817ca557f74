package boardscreen

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sync.MainNavigationHandler

/**
 * The settings destination: the appearance screen with its view model.
 */
@Composable
fun BoardRoute(navigationHandler: MainNavigationHandler) {
    val viewModel: BoardViewModel = viewModel()
    BoardScreen(
        state = viewModel.boardState.value,
        navigationState = viewModel.currentDestination.value,
        messageFlow = viewModel.messageFlow,
        uiEvent = viewModel::onEvent,
        navigationHandler = navigationHandler,
    )
}
