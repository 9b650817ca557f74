package datastore

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.StateFlow

interface AppDataStore {
    val data: StateFlow<AppData>

    /** Replaces the stored data with [transform] applied to it, and persists the result. */
    fun update(transform: (AppData) -> AppData)

    /** Follows the process lifecycle, so [AppData.isInForeground] is current. */
    fun onLifecycleEvent(event: Lifecycle.Event)
}
