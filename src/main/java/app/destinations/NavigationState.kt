package app.destinations

/** A navigation request of the settings dashboard. */
typealias NavigationState = BoardSource

typealias Idle = IdleState
