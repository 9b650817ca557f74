package storage.file

import settings.Settings

/**
 * Gives file stores the parser their JSON goes through.
 */
class FileSource2(val parser: Settings)
