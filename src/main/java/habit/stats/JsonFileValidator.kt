package habit.stats

import androidx.documentfile.provider.DocumentFile

/** Checks that a picked document is an existing JSON file before it is imported. */
object JsonFileValidator {
    fun validate(file: DocumentFile): Result<Unit> = validateJsonFile(file)
}
