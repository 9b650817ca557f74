package app.files.access

import android.content.Context
import android.net.Uri
import java.io.File
import androidx.documentfile.provider.DocumentFile
import app.files.documentOf

/**
 * The folder stored under [path], or null when there is none or it can no longer be written to.
 * A folder picked through the system picker is a document tree; a plain file path names a local
 * folder.
 */
fun resolveFolder(context: Context, path: String): DocumentFile? {
    if (path.isBlank()) return null
    val uri = Uri.parse(path)
    val folder = (if (uri.scheme == null) DocumentFile.fromFile(File(path))
        else documentOf(context, uri, isTree = true)) ?: return null
    return folder.takeIf { it.exists() && it.isDirectory && it.canWrite() }
}
