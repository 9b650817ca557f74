package sync

import kotlinx.coroutines.flow.StateFlow

/**
 * Items waiting to be uploaded, and the upload of a batch of them.
 */
interface SyncQueue {
    val pending: StateFlow<List<Any?>>

    suspend fun flush(list: List<Any?>)
}
