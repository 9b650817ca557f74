/*
 * Wraps a DataStoreProvider as a suspend lambda that returns whatever its invoke() yields.
 */
package app.datastore

class FlowCollectContinuation(private val store: DataStoreProvider) : suspend () -> Any? {

    override suspend fun invoke(): Any? = store.invoke()
}
