/*
 * Resume state for BoardRepository.fetchBoardLogs, which takes only a continuation; invokeSuspend
 * records the incoming value, flags the label and calls fetchBoardLogs with this object, boxing
 * whatever comes back unless it is the suspension marker.
 */
package app.board.actions3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBoardLogsContinuation extends ContinuationImpl {
    public final BoardRepository owner;
    public Object result;
    public int label;

    public FetchBoardLogsContinuation(BoardRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchBoardLogs = this.owner.fetchBoardLogs(this);
        return fetchBoardLogs == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchBoardLogs : app.continuation.ResultBox.box(fetchBoardLogs);
    }
}
