package app.home.model

/** The home screen became visible again, or the stored boards changed: the boards are read anew. */
data object LoadedEvent : HomeAction
