package app.destinations

/** A navigation request of a screen's view model. */
typealias RefreshCommand = BoardSource
