/*
 * Suspending block run in a scope: it first acts on the holder's init-task job, then collects the
 * holder's update flow until that collection ends.
 */
package app.datastore

import kotlinx.coroutines.CoroutineScope

class StoreMigrationContinuation(private val store: DataStoreHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (store.initTask.job as od.t_2).q()
        rd.c0.f(store.updates().flow, -1).collect(Ka.h_2(store, 11))
    }
}
