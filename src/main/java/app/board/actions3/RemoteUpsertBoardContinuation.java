/*
 * Continuation for BoardRemoteStore.upsertBoard, keeping the store, the resumed value and the
 * label between suspensions; invokeSuspend calls upsertBoard again with null and this object and
 * returns the marker or the boxed result.
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteUpsertBoardContinuation extends ContinuationImpl {
    public final BoardRemoteStore owner;
    public Object result;
    public int label;

    public RemoteUpsertBoardContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object upsertBoard = this.owner.upsertBoard(null, this);
        return upsertBoard == CoroutineSingletons.COROUTINE_SUSPENDED ? upsertBoard : app.continuation.ResultBox.box(upsertBoard);
    }
}
