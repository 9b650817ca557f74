package board.widget

import androidx.documentfile.provider.DocumentFile
import app.habit.repo.HabitRepository
import app.defaults.ToneSpec as User
import com.evrivia.domain.models.BoardLog
import habit.stats.HtmlSanitizer
import habit.stats.JsonFileValidator
import habit.stats.LogMapper

class BoardRepository(
	val dataSource: HabitRepository,
	validator: JsonFileValidator,
	logMapper: LogMapper,
	sanitizer: HtmlSanitizer
) {

	val settings = dataSource.store

	suspend fun loadSession() = dataSource.loadUserData()

	// The file is validated first; a validation error is returned as a failure without importing.
	suspend fun importDocument(document: DocumentFile) =
		JsonFileValidator.validate(document).exceptionOrNull().let { error ->
			if (error == null) dataSource.importFromUri(document.uri) else Result.failure<Nothing>(error)
		}

	/**
	 * Points the local store at the user's own data file; the next session load reads it.
	 */
	fun saveUser(user: User) {
		dataSource.store.dataSource.setUser(user.id)
	}

	suspend fun saveBoardLog(log: BoardLog) =
		dataSource.saveBoardLog(log)

}
