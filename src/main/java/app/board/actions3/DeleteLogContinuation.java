/*
 * Continuation for BoardRemoteStore.deleteLog rather than the repository: it keeps the store, the
 * resumed value and the label, and on resumption re-enters deleteLog with itself, returning either
 * the suspension marker or the boxed result.
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteLogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoardRemoteStore owner;

    public DeleteLogContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteLog = this.owner.deleteLog(null, this);
        return deleteLog == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteLog : app.continuation.ResultBox.box(deleteLog);
    }
}
