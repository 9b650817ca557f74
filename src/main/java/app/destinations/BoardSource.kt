package app.destinations

/**
 * A navigation request a screen's view model holds until the screen has acted on it.
 */
abstract class BoardSource
