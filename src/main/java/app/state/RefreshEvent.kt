package app.state

/** The event `app.quabevik.StateRefreshLauncher` hands on once its loader has taken the request. */
object RefreshEvent
