package app.storage

import android.net.Uri
import com.evrivia.data.services.database.LocalDB

/**
 * Where the local database lives: one JSON file per user, which can be exported to and imported
 * from a document Uri.
 */
interface DataStore {
    fun exportTo(uri: Uri): Result<Unit>

    fun loadOrCreate(): Result<LocalDB>

    fun migrateUserData(id: String)

    fun importFrom(inputUri: Uri): Result<LocalDB>

    fun save(localDB: LocalDB): Result<Unit>

    fun setUser(userID: String)
}
