package app.event

import analytics.PayloadBase

/** A change of cloud sync's state, by its name (Syncing, Finished, Failed, Idle, Ignored). */
data class SyncStateChangedEvent(val state: String) :
    PayloadBase(mapOf("state" to state), "SyncStateChanged")
