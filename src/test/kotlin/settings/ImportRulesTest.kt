/*
 * Robolectric tests of backup import. JsonFileValidator must refuse a path that is missing, is a
 * directory or is not typed as JSON, and must accept a .json file. LocalDataStore.importFrom must
 * fail on unreadable input without touching data.json, and must write an older backup back in the
 * current database version. Test files go in the cache directory and reach the store as file Uris;
 * the store's own data lives in data.json under filesDir.
 */
package settings

import android.app.Application
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import androidx.test.core.app.ApplicationProvider
import app.storage.LocalDataStore
import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.Board
import habit.stats.JsonFileValidator
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.di.DiContainer
import app.di.registerAppServices
import kotlin.reflect.KClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.file.FileSource
import storage.file.FileSource2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportRulesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val dataFile = File(context.filesDir, "data.json")
    // the local database's JSON settings as the app's container wires them
    private val settings = DiContainer(HashMap<KClass<*>, (DiContainer) -> Any>().apply { registerAppServices(0) }).get<settings.Settings>()
    /**
     * The store is built on dataFile's path, so the assertions that read dataFile see exactly what
     * save and importFrom wrote.
     */
    private val store = LocalDataStore(
        context.filesDir.absolutePath,
        FileSource2(settings),
        FileSource(dataFile.absolutePath, context.contentResolver),
    )

    /**
     * Overwrites any earlier file of the same name, so the loop below reuses "bad.json" on each
     * pass.
     */
    private fun file(name: String, text: String) = File(context.cacheDir, name).apply { writeText(text) }

    /**
     * Null means the validation succeeded; otherwise it is the message of the failure.
     */
    private fun refusal(file: File) = JsonFileValidator.validate(DocumentFile.fromFile(file)).exceptionOrNull()?.message

    @Test
    fun theValidatorRefusesWhatIsNotAnExistingJsonFile() {
        // DocumentFile takes a file's type from MimeTypeMap by extension, so json is registered
        // here; backup.txt is still reported as text/plain.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("json", "application/json")
        assertEquals("File does not exist", refusal(File(context.cacheDir, "missing.json")))
        // The directory carries a .json name, so it is refused for not being a file, not for its
        // extension.
        assertEquals("file is not a file", refusal(File(context.cacheDir, "folder.json").apply { mkdirs() }))
        assertEquals("file is not json, file.type=text/plain", refusal(file("backup.txt", "{}")))
        assertEquals(null, refusal(file("backup.json", "{}")))
    }

    @Test
    fun anOlderBackupIsMigratedOnImportAndAnUnreadableOneLeavesTheDataAsItWas() {
        store.save(LocalDB(boards = listOf(Board(id = "b0", name = "Walk"))))
        // Snapshot of the saved file, holding only the "Walk" board, which each failed import must
        // leave byte for byte as it is.
        val current = dataFile.readText()

        // Three inputs that must each fail: no version field, version 9, and text that is not
        // JSON.
        for (unreadable in listOf("""{"boards":[]}""", """{"version":9,"boards":[]}""", "not json")) {
            assertTrue(store.importFrom(Uri.fromFile(file("bad.json", unreadable))).isFailure)
            assertEquals(current, dataFile.readText())
        }

        // The version 5 backup holds only "Run". The returned database lists just that board, and
        // the file on disk is stamped CURRENT_DB_VERSION, so the import was written in migrated
        // form.
        val imported = store.importFrom(Uri.fromFile(file("old.json", """{"version":5,"boards":[{"id":"b1","name":"Run"}]}""")))
        assertEquals(listOf("Run"), imported.getOrThrow().boards.map { it.name })
        assertEquals(LocalDB.CURRENT_DB_VERSION, JSONObject(dataFile.readText()).getInt(LocalDB.COL_VERSION_NAME))
    }
}
