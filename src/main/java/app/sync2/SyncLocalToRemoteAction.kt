/*
 * Runs one sync from local to remote as a resumable coroutine body. It posts Syncing to the owner,
 * calls owner.pullRemoteData and then posts Finished or Failed, depending on whether the Result
 * that the pull returns holds an exception. The label field records where to continue. If the pull
 * suspends, invokeSuspend returns the suspended marker and is entered again with label 1 to read
 * the pull's outcome. On failure the error is written to owner.eventLog before the Failed state is
 * posted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import uitext.PlainText as StatLabel
import logging.AppLogger
import app.sync.state.SyncState

class SyncLocalToRemoteAction(
    val owner: SyncManager,
    continuation: Continuation<Unit>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means the pull has not started, 1 means it has been started; any other value throws on
     * resume.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SyncLocalToRemoteAction(owner, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke works on a new copy made by create, so repeated launches never share a
        // label.
        return (create(p1, p2) as SyncLocalToRemoteAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        val result0: Any?
        when (label) {
            0 -> {
                owner.postEvent(SyncState.Syncing)
                // This is set before the pull starts so that a resume after suspension takes
                // branch 1 instead of posting Syncing again and restarting the pull.
                label = 1
                // The pull runs with this object as its continuation and returns either its Result
                // directly or the suspended marker.
                result0 = suspend { owner.pullRemoteData() }.startCoroutineUninterceptedOrReturn(this)
                if (result0 == coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> {
                // On resume, the Result passed in carries the pull's own Result as its value.
                result0 = (result as Result<*>).value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Pull errors arrive as a failed inner Result and not as thrown exceptions, so a null here
        // means the pull succeeded.
        val error = (result0 as Result<*>).exceptionOrNull()
        if (error == null) {
            AppLogger.log("sync local to remote finished")
            owner.postEvent(SyncState.Finished)
        } else {
            // An error without a message is logged with the text "Unknown message".
            owner.eventLog.log("FailedToSync", error.message ?: "Unknown message")
            owner.postEvent(SyncState.Failed(StatLabel("failed to sync")))
        }
        return Unit
    }
}
