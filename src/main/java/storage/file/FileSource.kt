/*
 * Holds a File built from the given path, plus a content resolver.
 */
package storage.file

import android.content.ContentResolver
import java.io.File

class FileSource(filePath: String, val resolver: ContentResolver) {
    var file: File
    init {
        file = File(filePath)
    }
}
