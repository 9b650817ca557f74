/*
 * Checks that a DocumentFile exists, is a regular file and reports the MIME type application/json,
 * failing with a message at the first check that does not hold.
 */
package habit.stats

import androidx.documentfile.provider.DocumentFile

fun validateJsonFile(file: DocumentFile): Result<Unit> {
    if (!file.exists()) return Result.failure(Exception("File does not exist"))
    if (!file.isFile) return Result.failure(Exception("file is not a file"))
    if (file.type != "application/json") {
        return Result.failure(Exception("file is not json, file.type=${file.type}"))
    }
    return Result.success(Unit)
}
