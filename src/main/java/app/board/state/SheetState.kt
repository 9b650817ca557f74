package app.board.state

import app.dashboard.state.DashboardState

/** The dashboard's list and sheet read the dashboard's own state. */
typealias SheetState = DashboardState

/** The body of the dashboard's bottom sheet. */
enum class SheetType {
    Rating,

    /** Export the data before signing in. */
    Export,
}
