/*
 * Supplies the body of a flow that a collector runs. It reads the store's start state on its read
 * context and emits that value. Then it forwards the later updates that come from the store's
 * state cache. The result type picks the path: an uninitialized state throws an
 * IllegalStateException, a failure rethrows its stored error, and a final state ends the flow with
 * nothing emitted.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

class StoreUpdateContinuation(private val store: DataStoreHolder) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // ReadStateBlock runs under the context from contextHolder.readContext(), and its result
        // decides whether collection goes on at all.
        val startState: StoreResult = withContext(store.contextHolder.readContext(), ReadStateBlock(store, null))
        when (startState) {
            is SuccessResult -> collector.emit(startState.value)
            is UninitializedResult -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is FailureResult -> throw startState.error
            is FinalResult -> return
        }

        // Emit the start value above, then the chained state updates
        val updates = rd.t_2(
            L3.m_2(
                rd.z_2(
                    Z6.H_2(
                        4,
                        Z6.H_2(1, CollectionStartBlock(store, null), store.stateCache.stateFlow),
                        StatePredicate(2, null),
                    ),
                    StartStateFilter(startState, null),
                    0,
                ),
                6,
            ),
            CollectionEndBlock(store, null),
        )
        // emitAll suspends until the chained updates flow completes, so this invoke returns only
        // when that flow ends or throws.
        collector.emitAll(updates)
    }
}
