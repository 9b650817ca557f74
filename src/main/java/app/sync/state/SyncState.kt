package app.sync.state

import uitext.UiText

/**
 * Where cloud sync stands, as SyncManager posts it.
 */
sealed class SyncState {
    data object Idle : SyncState()

    data object Syncing : SyncState()

    data object Finished : SyncState()

    /** A sync that was not attempted. */
    data object Ignored : SyncState()

    data class Failed(val message: UiText) : SyncState()
}

/**
 * Posted when a sync cannot start (no signed-in account, or cloud upload off): it is only logged,
 * with no message to the user.
 */
val SyncFailed: SyncState get() = SyncState.Ignored
