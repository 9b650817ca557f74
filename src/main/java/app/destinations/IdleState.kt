package app.destinations

/**
 * No navigation is pending.
 */
data object IdleState : BoardSource() {
    override fun toString(): String = "Idle"
}
