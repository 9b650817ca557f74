package app.files

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The place of [file] as it is stored for the backup folder: its document Uri. */
fun getFullPath(file: DocumentFile, context: Context): String = file.uri.toString()

/** A new, empty JSON file in [folder] for an export, named by the time of the export. */
fun createExportFile(folder: DocumentFile): DocumentFile? {
    val time = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date())
    return folder.createFile("application/json", "habits_$time.json")
}

/**
 * The document the system picker returned: a folder ([isTree]) or a single file. A file Uri names
 * a local file.
 */
fun documentOf(context: Context, uri: Uri, isTree: Boolean): DocumentFile? = when {
    uri.scheme == "file" -> DocumentFile.fromFile(File(uri.path ?: return null))
    isTree -> runCatching { DocumentFile.fromTreeUri(context, uri) }.getOrNull()
    else -> DocumentFile.fromSingleUri(context, uri)
}
