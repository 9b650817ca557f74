package app.sync

import analytics.TrackerGroup
import app.auth.AuthProvider
import app.config3.RemoteConfigProvider
import app.config3.StateHolder
import board.widget.BoardRepository
import errors.ErrorLogger

/**
 * The services the start-up load uses: the remote config it fetches, and those that sign the
 * user in and load the user's session.
 */
class LoadingServices(
    val remoteConfig: RemoteConfigProvider,
    val stateStore: AuthProvider,
    val appConfig: BoardRepository,
    val analytics: TrackerGroup,
    val widgetRepository: ErrorLogger,
    val userStore: StateHolder,
)
