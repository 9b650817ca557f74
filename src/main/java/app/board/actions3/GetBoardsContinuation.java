/*
 * Continuation for BoardRemoteStore.getBoards: it stores the store, the resumed value and a label,
 * and resuming it calls getBoards with itself, returning the suspension marker as is or the boxed
 * board result otherwise.
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class GetBoardsContinuation extends ContinuationImpl {
    public BoardRemoteStore store;
    public final BoardRemoteStore owner;
    public Object result;
    public int label;

    public GetBoardsContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is cast to Serializable before the marker check, so both the marker and the
        // finished value must be Serializable here.
        Serializable boards = (Serializable) this.owner.getBoards(this);
        return boards == CoroutineSingletons.COROUTINE_SUSPENDED ? boards : app.continuation.ResultBox.box(boards);
    }
}
