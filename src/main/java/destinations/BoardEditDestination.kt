package destinations

import app.destinations.BoardSource

/**
 * Opens the app's page in the store, where the installed version can be updated.
 */
data object BoardEditDestination : BoardSource() {
    override fun toString(): String = "OpenStore"
}
