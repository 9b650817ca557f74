/*
 * Builds the NFC playground screen from the current activity's NFC service, and turns its back
 * request into the app's NavigateBack navigation.
 */
package app.nfc.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.destinations.NavigateBack
import app.nfc.navigation.Navigator
import app.nfc.viewmodel.NorriRexViewModel
import app.sync.MainNavigationHandler
import com.evrivia.habittracker.mainActivity.MainActivity

/** The NFC playground's destination: its view model uses the activity's NFC service. */
@Composable
fun NorriRexRoute(navigationHandler: MainNavigationHandler) {
    // The cast fails unless the composition's context is MainActivity itself.
    val activity = LocalContext.current as MainActivity
    // The factory runs only when no view model exists yet for this destination.
    val viewModel = viewModel { NorriRexViewModel(activity.nfcService()) }
    NorriRexScreen(viewModel, Navigator { navigationHandler(NavigateBack) })
}
