/*
 * Builds the dashboard destination from a view model, two system document pickers and a Router
 * that launches them. Each picker result is wrapped as a DocumentFile and sent to the view model
 * as a UiAction. The folder picker's callback reads exportAfterPick, which the router's pickFolder
 * sets just before it launches the picker, so that assignment must stay ahead of the launch. The
 * screen is drawn from the view model's state values, and every user action goes back through
 * onEvent.
 */
package app.board.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountManager
import app.auth2.AuthRepository
import app.config.ConfigProvider
import app.di.Syringe
import app.files.documentOf
import app.routing.Router
import app.sync.MainNavigationHandler
import com.evrivia.habittracker.mainActivity.MainActivity
import navigation.NavigationEvent

/**
 * The settings destination: the dashboard with its view model and the system document pickers
 * for the backup folder and the import.
 */
@Composable
fun DashboardRoute(navigationHandler: MainNavigationHandler, onNavigationEvent: (NavigationEvent) -> Unit) {
    // The cast throws if the composable is hosted under any context other than MainActivity
    // itself, since activityResultHandler is called on it below.
    val activity = LocalContext.current as MainActivity
    // The factory lambda runs only when no DashboardViewModel exists yet for the current
    // ViewModelStoreOwner, so the AccountManager and ConfigProvider are built once and outlive
    // recomposition and configuration change.
    val viewModel: DashboardViewModel = viewModel {
        DashboardViewModel(
            AccountManager(AuthRepository(activity, Syringe.get()), Syringe.get()),
            ConfigProvider(ConfigProvider.Holder(activity.activityResultHandler())),
        )
    }
    // Saved state, so the flag survives activity recreation while the system picker is open; a
    // plain remember would reset it to false before the result arrives.
    var exportAfterPick by rememberSaveable { mutableStateOf(false) }
    // A cancelled pick gives a null uri, and documentOf may give null, and in either case no
    // action is sent.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        val folder = uri?.let { documentOf(activity, it, isTree = true) }
        if (folder != null) viewModel.onEvent(UiAction.FolderPicked(folder, exportAfterPick))
    }
    // A cancelled pick gives an empty list and sends nothing, and uris that documentOf cannot wrap
    // are dropped, so FilesPicked can hold fewer files than were picked.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) {
            viewModel.onEvent(UiAction.FilesPicked(uris.mapNotNull { documentOf(activity, it, isTree = false) }))
        }
    }
    val router = remember(navigationHandler, onNavigationEvent) {
        Router(
            navigationHandler,
            onNavigationEvent,
            pickFolder = { export ->
                exportAfterPick = export
                folderPicker.launch(null)
            },
            pickFile = { filePicker.launch(arrayOf("application/json")) },
        )
    }
    DashboardScreen(
        state = viewModel.stateFlow.value,
        navigationState = viewModel.navigationState.value,
        messageFlow = viewModel.messageFlow,
        uiEvent = viewModel::onEvent,
        router = router,
    )
}
