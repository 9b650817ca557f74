/*
 * Hosts the developer config screen, wiring its view model's state, messages and events to the
 * settings screen, and back navigation to the handler.
 */
package config

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.config2.ConfigValueSupplier
import app.destinations.NavigateBack
import app.di.Syringe
import app.sync.MainNavigationHandler
import kotlinx.coroutines.Dispatchers

/** The developer configs destination: the remote flags, their local overrides and the source switch. */
@Composable
fun ConfigRoute(navigationHandler: MainNavigationHandler) {
    // The factory lambda runs only when no instance is stored for this owner, so the supplier and
    // dispatcher are built once.
    val viewModel: ConfigViewModel = viewModel { ConfigViewModel(ConfigValueSupplier(Syringe.get(), 0), Dispatchers.IO) }
    SettingsScreens.SettingsScreen(
        state = viewModel.currentState.value,
        messages = viewModel.eventFlow,
        uiEvent = { viewModel.onEvent(it) },
        onBack = { navigationHandler(NavigateBack) },
    )
}
