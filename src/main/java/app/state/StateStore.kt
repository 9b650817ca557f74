package app.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The preference files by name: each file's store is made once, under one lock, by a [FileLoader]
 * ([DefaultFileLoader] makes DataStore's preferences store), then read and edited through it.
 * Written from the locals its continuations keep (context, name, loader, the lock, the edit).
 */
class StateStore {
    private val guard = Mutex()
    private val stores = HashMap<String, DataStore<Preferences>>()

    @Suppress("UNCHECKED_CAST")
    suspend fun loadFile(context: Context?, name: String?, loader: FileLoader?): DataStore<Preferences> =
        guard.withLock { stores.getOrPut(name!!) { loader!!.loadData(context!!, name) as DataStore<Preferences> } }

    suspend fun updateFlow(
        context: Context?,
        name: String?,
        loader: FileLoader?,
        source: suspend (MutablePreferences) -> Unit,
    ): Preferences = loadFile(context, name, loader).edit(source)

    suspend fun loadString(context: Context?, name: String?, key: String?): String? =
        loadFile(context, name, DefaultFileLoader.INSTANCE).data.first()[stringPreferencesKey(key!!)]

    suspend fun loadValue(context: Context?, name: String?, key: Preferences.Key<*>?): Any? =
        loadFile(context, name, DefaultFileLoader.INSTANCE).data.first()[key!!]
}
