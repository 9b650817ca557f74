package app.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evrivia.data.services.database.LocalDB
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.NfcCard
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.di.DiContainer
import app.di.registerAppServices
import kotlin.reflect.KClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.Settings
import storage.file.FileSource
import storage.file.FileSource2
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStorageTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val dataFile = File(context.filesDir, "data.json")
    // the local database's JSON settings as the app's container wires them
    private val settings = DiContainer(HashMap<KClass<*>, (DiContainer) -> Any>().apply { registerAppServices(0) }).get<Settings>()

    // what the app wires at start: the store reads and writes data.json in the app's files dir
    private fun newRepository() = LocalDataRepository(
        LoggingDataStore(
            LocalDataStore(context.filesDir.absolutePath, FileSource2(settings), FileSource(dataFile.absolutePath, context.contentResolver))
        )
    )

    @Test
    fun dataSurvivesANewInstance() {
        val first = newRepository()
        assertEquals(LocalDB(), first.dataSource.loadOrCreate().getOrThrow())
        first.localDb = first.localDb.copy(nfcCards = listOf(NfcCard("c1", "Desk", "b1", 1f, true)))
        first.upsertBoard(Board(id = "b1", name = "Read"))
        first.upsertBoard(Board(id = "b1", name = "Read more", archived = true))

        val second = newRepository()
        second.localDb = second.dataSource.loadOrCreate().getOrThrow()
        // the same id replaces the board; archiving it disabled its cards
        assertEquals(listOf("Read more"), second.localDb.boards.map { it.name })
        assertFalse(second.localDb.nfcCards.single().isEnabled)
    }

    @Test
    fun olderVersionsAreMigratedAndFailuresReported() {
        val store = newRepository().dataSource
        dataFile.writeText("""{"version":5,"boards":[{"id":"b1","name":"Run"}]}""")
        assertEquals("Run", store.loadOrCreate().getOrThrow().boards.single().name)
        // the migrated data is written back at the current version
        assertEquals(LocalDB.CURRENT_DB_VERSION, JSONObject(dataFile.readText()).getInt(LocalDB.COL_VERSION_NAME))

        val newer = """{"version":9,"boards":[]}"""
        dataFile.writeText(newer)
        assertTrue(store.loadOrCreate().isFailure)
        assertEquals(newer, dataFile.readText())
        dataFile.writeText("""{"version":8,"boards":[{"id":null}]}""")
        assertTrue(store.loadOrCreate().isFailure)
        // a file that cannot be written is reported
        val unwritable = LocalDataStore(context.filesDir.absolutePath, FileSource2(settings), FileSource(context.filesDir.absolutePath, context.contentResolver))
        assertTrue(unwritable.save(LocalDB()).isFailure)
        // so is a write that fails part way, as on a full disk
        assertTrue(LocalDataStore(context.filesDir.absolutePath, FileSource2(settings), FileSource("/dev/full", context.contentResolver)).save(LocalDB()).isFailure)
    }
}
