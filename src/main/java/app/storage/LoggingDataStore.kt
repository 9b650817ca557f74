/*
 * Wraps a LocalDataStore and forwards every call unchanged. For each failed Result, it records the
 * exception through AppLogger and then returns that same Result. migrateUserData and setUser
 * return no Result, so nothing is recorded for them, and anything they throw reaches the caller
 * directly.
 */
package app.storage

import android.net.Uri
import com.evrivia.data.services.database.LocalDB
import logging.AppLogger

class LoggingDataStore(
    private val delegate: LocalDataStore
) : DataStore {
    override fun exportTo(uri: Uri): Result<Unit> = delegate.exportTo(uri)
        .onFailure { AppLogger.logger.recordException(it) }

    override fun loadOrCreate(): Result<LocalDB> = delegate.loadOrCreate()
        .onFailure { AppLogger.logger.recordException(it) }

    override fun migrateUserData(id: String) = delegate.migrateUserData(id)

    override fun importFrom(inputUri: Uri): Result<LocalDB> = delegate.importFrom(inputUri = inputUri)
        .onFailure { AppLogger.logger.recordException(it) }

    override fun save(localDB: LocalDB): Result<Unit> = delegate.save(localDB)
        .onFailure { AppLogger.logger.recordException(it) }

    override fun setUser(userID: String) = delegate.setUser(userID)
}
