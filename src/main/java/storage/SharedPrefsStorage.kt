package storage

import backend.StorageBackend
import kotlinx.coroutines.CoroutineScope

/** A store on [backend], working in [scope]; [value] is the packed value it was built with (written from its callers). */
class SharedPrefsStorage(val scope: CoroutineScope, val backend: StorageBackend, val value: Long)
