/*
 * Resume state for BoardRepository.upsertBoard; it carries the repository, the delivered value and
 * a label, and resuming it re-runs upsertBoard with itself as the continuation.
 */
package app.board.actions3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpsertBoardContinuation extends ContinuationImpl {
    public final BoardRepository owner;
    public Object result;
    public int label;

    public UpsertBoardContinuation(BoardRepository owner, ContinuationImpl continuation) {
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
