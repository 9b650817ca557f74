package app.startup

/**
 * Keeps the home screen widgets of the boards up to date.
 */
class BoardWidgetService
