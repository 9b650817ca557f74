/*
 * Continuation for the static BoardRemoteStore.upsertBoardsBatch, which takes the store as an
 * explicit first argument; it keeps that store, the resumed value and a label, and resumes by
 * calling upsertBoardsBatch(owner, null, this).
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpsertBoardsBatchContinuation extends ContinuationImpl {
    public final BoardRemoteStore owner;
    public Object result;
    public int label;

    public UpsertBoardsBatchContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object upsertBoardsBatch = BoardRemoteStore.upsertBoardsBatch(this.owner, null, this);
        return upsertBoardsBatch == CoroutineSingletons.COROUTINE_SUSPENDED ? upsertBoardsBatch : app.continuation.ResultBox.box(upsertBoardsBatch);
    }
}
