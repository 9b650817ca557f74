package app.files.access

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.files.documentOf

/**
 * The folder stored under [path], or null when there is none or it can no longer be written to.
 * A folder picked through the system picker is a document tree; a plain file path names a local
 * folder.
 */
fun resolveFolder(context: Context, path: String): DocumentFile? {
    if (path.isBlank()) return null
    val folder = documentOf(context, Uri.parse(path), isTree = true) ?: return null
    return folder.takeIf { it.exists() && it.isDirectory && it.canWrite() }
}
