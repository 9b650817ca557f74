/*
 * Resume state for BoardRemoteStore.getLogs, keeping the store it belongs to, the delivered value
 * and a label; on resumption it re-enters getLogs with itself and boxes any value that is not the
 * suspension marker.
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class GetLogsContinuation extends ContinuationImpl {
    public BoardRemoteStore store;
    public final BoardRemoteStore owner;
    public Object result;
    public int label;

    public GetLogsContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Casting to Serializable means a returned value that is not Serializable throws
        // ClassCastException here.
        Serializable logs = (Serializable) this.owner.getLogs(this);
        return logs == CoroutineSingletons.COROUTINE_SUSPENDED ? logs : app.continuation.ResultBox.box(logs);
    }
}
