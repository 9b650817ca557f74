/*
 * Holds AppData in a state flow that is seeded from shared preferences on first access, and writes
 * the two counters back on every update. The foreground flag changes only through lifecycle events
 * and starts false in each process.
 */
package datastore

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import app.di.Syringe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

/**
 * Keeps [AppData] in shared preferences; the foreground flag lives in memory only.
 */
class AppDataStoreImpl : AppDataStore {
    /**
     * Lazy, so the context is fetched from the container only on first use, not at construction.
     */
    private val prefs: SharedPreferences by lazy {
        Syringe.get<Context>().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private val state: MutableStateFlow<AppData> by lazy {
        MutableStateFlow(
            AppData(
                logsNumber = prefs.getInt(KEY_LOGS_NUMBER, 0),
                buildNumber = prefs.getLong(KEY_BUILD_NUMBER, 0L),
            )
        )
    }

    override val data: StateFlow<AppData>
        get() = state

    override fun update(transform: (AppData) -> AppData) {
        // updateAndGet applies transform in a compare-and-set loop, so under contention transform
        // may run more than once.
        val updated = state.updateAndGet(transform)
        // edit applies asynchronously by default. Only the two counters are persisted, so
        // isInForeground is false again after a restart.
        prefs.edit {
            putInt(KEY_LOGS_NUMBER, updated.logsNumber)
            putLong(KEY_BUILD_NUMBER, updated.buildNumber)
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> state.update { it.copy(isInForeground = true) }
            Lifecycle.Event.ON_STOP -> state.update { it.copy(isInForeground = false) }
            else -> Unit
        }
    }

    private companion object {
        const val PREFS_NAME = "appDataStore"
        const val KEY_LOGS_NUMBER = "logsNumber"
        const val KEY_BUILD_NUMBER = "buildNumber"
    }
}
