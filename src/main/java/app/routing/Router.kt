/*
 * Dispatches one pending dashboard navigation request by its kind. For any request except
 * IdleState, it then tells the dashboard through uiEvent that the request was handled.
 */
package app.routing

import app.board.screen.UiAction
import app.dashboard.state.DashboardEvent
import app.destinations.BoardSource
import app.destinations.IdleState
import app.destinations.OutsideAction
import app.destinations.PickDocument
import app.sync.MainNavigationHandler
import navigation.NavigationEvent

/**
 * Carries out the settings dashboard's navigation: other screens through the navigation handler,
 * the document pickers through [pickFolder] and [pickFile], other apps through the activity.
 */
class Router(
    private val navigationHandler: MainNavigationHandler,
    private val onNavigationEvent: (NavigationEvent) -> Unit,
    private val pickFolder: (export: Boolean) -> Unit,
    private val pickFile: () -> Unit,
) {
    fun navigate(state: BoardSource, uiEvent: (DashboardEvent) -> Unit) {
        when (state) {
            // Returning here skips NavigationHandled for the idle state.
            IdleState -> return
            is PickDocument -> when (state.kind) {
                // Only IMPORT_FILE opens the file picker; every other kind opens the folder
                // picker, in export mode only for EXPORT_FOLDER.
                PickDocument.IMPORT_FILE -> pickFile()
                else -> pickFolder(state.kind == PickDocument.EXPORT_FOLDER)
            }
            // These two outside actions go straight to the activity; anything unmatched falls
            // through to the navigation handler.
            OutsideAction.RequestFeature -> onNavigationEvent(NavigationEvent.RequestFeature)
            OutsideAction.ContactSupport -> onNavigationEvent(NavigationEvent.ContactSupport)
            else -> navigationHandler(state)
        }
        uiEvent(UiAction.NavigationHandled)
    }
}
