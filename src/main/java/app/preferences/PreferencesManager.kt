package app.preferences

import board.widget.BoardRepository
import com.evrivia.core.models.HourFormat
import syrodor.HabitPrefs

/**
 * The stored preferences the settings dashboard reads and writes.
 */
class PreferencesManager(
    private val preferences: AppPreferences,
    private val prefs: HabitPrefs,
    private val userData: BoardRepository,
) {
    val store = UploadSettings(prefs)

    var backupFolderPath: String
        get() = preferences.backupFolderPath
        set(value) {
            preferences.backupFolderPath = value
        }

    val lastSyncTime: Long
        get() = preferences.lastSyncTime

    val hourFormat: HourFormat
        get() = preferences.hourFormat

    var hasSignedIn: Boolean
        get() = prefs.getValue("hasSignedIn") as Boolean? ?: false
        set(value) {
            prefs.saveValue(value, "hasSignedIn")
        }

    /** Loads the signed-in user's data. */
    suspend fun loadSession() = userData.loadSession()

    class UploadSettings(private val prefs: HabitPrefs) {
        /** The account's data goes to the cloud: a signed-in account with upload turned on. */
        var uploadToFirestore: Boolean
            get() = prefs.getValue("uploadToFirestore") as Boolean? ?: false
            set(value) {
                prefs.saveValue(value, "uploadToFirestore")
            }
    }
}
