/*
 * Resume state for BoardRemoteStore.upsertLogs: it holds the store, the value handed in on
 * resumption and a label, and invokeSuspend calls upsertLogs again with itself, returning the
 * marker unchanged or the boxed result.
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpsertLogsContinuation extends ContinuationImpl {
    public final BoardRemoteStore owner;
    public Object result;
    public int label;

    public UpsertLogsContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object upsertLogs = this.owner.upsertLogs(null, this);
        return upsertLogs == CoroutineSingletons.COROUTINE_SUSPENDED ? upsertLogs : app.continuation.ResultBox.box(upsertLogs);
    }
}
