package app.domain.repository

import android.net.Uri

/** Loading the user's stored data and importing a backup of it. */
interface UserDataSource {
    suspend fun loadUserData(): Result<Unit>

    suspend fun importFromUri(uri: Uri): Result<Unit>
}
