/*
 * Emits one SyncState to owner.syncEvents as a resumable coroutine body. When the state is
 * Finished, it first launches SaveLastSyncLambda in owner.scope on the main dispatcher. The launch
 * returns at once, so that work runs in its own coroutine and does not hold up the emit. Only
 * Finished, Failed, Idle, Ignored and Syncing are accepted. The label field lets a suspended emit
 * resume without emitting again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sync.state.SyncState

class SyncStateCheckAction(val state: SyncState, val owner: SyncManager, completion: Continuation<Unit>?): SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means the emit has not started, 1 means it has been started; other values throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SyncStateCheckAction(state, owner, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // invoke always runs a fresh copy from create, so label starts at 0.
        return (create(p1, p2) as SyncStateCheckAction).invokeSuspend(Result.success(Unit))
    }
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                if (state == SyncState.Finished) {
                    owner.scope.launch(Dispatchers.Main, block = SaveLastSyncLambda(owner, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // Failed, Idle, Ignored and Syncing go straight to the emit.
                    if (state is SyncState.Failed) {
                    } else if (!(state == SyncState.Idle || state == SyncState.Ignored || state == SyncState.Syncing)) {
                        // Any state other than the five handled ones throws here, so it is never
                        // emitted.
                        throw NoWhenBranchMatchedException()
                    }
                }
                val syncEvents = owner.syncEvents
                // This is set before the emit so that, if the emit suspends, the resume takes
                // branch 1 and finishes rather than emitting the state a second time.
                this.label = 1
                if (suspend { syncEvents.emit(state) }.startCoroutineUninterceptedOrReturn(this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            // After resumption nothing is left to do, and the value in result is ignored.
            1 -> {
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
