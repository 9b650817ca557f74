package homestate

import app.home.model.HomeAction

/** Back was pressed on the home screen. */
data object BackMarker : HomeAction

/** The home screen became visible again; the boards are read anew. */
typealias LoadedEventMarker = app.home.model.LoadedEvent

/** The back gesture while boards are shown: leaves drag mode first, else leaves the screen. */
data object HabitClickedMarker : HomeAction

/** The screen came back to the front; the week start may have changed in the settings. */
data object ReorderMarker : HomeAction

/** The update banner in the top bar was clicked. */
data object TopBarMarker : HomeAction

/** The update dialog's update button was clicked. */
data object DialogMarker : HomeAction

/** The update dialog was dismissed. */
data object CloseDialogMarker : HomeAction

/** The add button: opens the board creator. */
data object SettingsMarker : HomeAction

/** A board card's action menu was opened. */
data object BoardActionsOpenedMarker : HomeAction

/** Drag mode was left without keeping the new order. */
data object CancelDragModeMarker : HomeAction

/** Drag mode was entered to reorder the boards. */
data object StartDragModeMarker : HomeAction

/** The settings button in the top bar was clicked. */
data object SettingsClickedMarker : HomeAction

data object UpdateAppClickedMarker : HomeAction

/** The open bottom sheet was dismissed. */
data object CloseBottomSheetMarker : HomeAction

data object IgnoredMarker : HomeAction
