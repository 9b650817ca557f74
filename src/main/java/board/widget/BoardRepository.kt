package board.widget

import androidx.documentfile.provider.DocumentFile
import app.habit.repo.HabitRepository
import app.user.User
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

	val settings = dataSource.database

	suspend fun loadSession() = dataSource.loadUserData()

	// The file is validated first; a validation error is returned as a failure without importing.
	suspend fun importDocument(document: DocumentFile) =
		JsonFileValidator.validate(document).exceptionOrNull().let { error ->
			if (error == null) dataSource.importFromUri(document.uri) else Result.failure<Nothing>(error)
		}

	/**
	 * Writes the user id before setting the session user, so if the store write throws, the
	 * session is left unchanged.
	 */
	fun saveUser(user: User) {
		dataSource.store.store.saveUserId(user.id)
		dataSource.service.session.user = user
	}

	suspend fun saveBoardLog(log: BoardLog) =
		dataSource.saveBoardLog(log)

}
