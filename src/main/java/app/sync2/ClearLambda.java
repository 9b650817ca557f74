/*
 * Coroutine body that posts SyncState.Idle through SyncManager.postEvent. invoke creates a copy
 * bound to the same SyncManager and runs it immediately with Unit, and the body finishes without
 * suspending.
 */
package app.sync2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.sync.state.SyncState;
import kotlinx.coroutines.CoroutineScope;

public final class ClearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncManager repository;

    public ClearLambda(SyncManager syncManager, Continuation continuation) {
        super(2, continuation);
        this.repository = syncManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed in is dropped; the new instance only keeps the SyncManager.
        return new ClearLambda(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearLambda clearLambda = (ClearLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SyncManager syncManager;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the event is posted, so Idle is sent only on a
        // normal resume.
        ResultKt.throwOnFailure(obj);
        syncManager = this.repository;
        syncManager.postEvent(SyncState.Idle.INSTANCE);
        return Unit.INSTANCE;
    }
}
