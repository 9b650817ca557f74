package app.destinations

/**
 * Leaves the current screen.
 */
data object NavigateBack : BoardSource() {
    override fun toString(): String = "NavigateBack"
}
