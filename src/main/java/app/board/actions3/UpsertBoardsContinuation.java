/*
 * Continuation for BoardRepository.upsertBoards that saves the repository, the last resumed value
 * and a state label, and re-enters upsertBoards with null and itself when resumed, boxing results
 * other than the suspension marker.
 */
package app.board.actions3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpsertBoardsContinuation extends ContinuationImpl {
    public final BoardRepository owner;
    public Object result;
    public int label;

    public UpsertBoardsContinuation(BoardRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object upsertBoards = this.owner.upsertBoards(null, this);
        return upsertBoards == CoroutineSingletons.COROUTINE_SUSPENDED ? upsertBoards : app.continuation.ResultBox.box(upsertBoards);
    }
}
