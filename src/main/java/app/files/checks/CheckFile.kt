package app.files.checks

import androidx.documentfile.provider.DocumentFile

/** A file to export into must exist and be writable. */
fun checkFile(file: DocumentFile): Result<Unit> = when {
    !file.exists() -> Result.failure(Exception("file does not exist, uri=${file.uri}"))
    !file.canWrite() -> Result.failure(Exception("file is not writable, uri=${file.uri}"))
    else -> Result.success(Unit)
}
