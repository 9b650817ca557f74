package app.repository

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.board.events.DashboardEvent
import app.board.events.SettingsEvent
import app.storage.DataStore
import app.sync2.SyncManager
import app.storage.LocalDataRepository
import board.widget.BoardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The user's data as the settings dashboard handles it: export, import and the session.
 */
class DashboardRepository(
    val boards: BoardRepository,
    private val store: LocalDataRepository,
    private val dataStore: DataStore,
    private val syncManager: SyncManager,
) {
    /** Emits at start and whenever the stored data changes. */
    val settings: Flow<DashboardEvent> = store.lastUpdatedFlow.map<Long, DashboardEvent> { SettingsEvent }.onStart { emit(SettingsEvent) }

    /** Copies the data file to [uri]. */
    fun exportTo(uri: Uri): Result<Unit> = dataStore.exportTo(uri)

    /** Validates [file] and replaces the data with it. */
    suspend fun importDocument(file: DocumentFile) = boards.importDocument(file)

    /** Brings the data up to date with the cloud; the sync does nothing for a guest or with upload off. */
    fun refresh() = syncManager.syncLocalWithRemote()

    /** Loads the data of the account now signed in. */
    suspend fun clearSession() = boards.loadSession()
}
