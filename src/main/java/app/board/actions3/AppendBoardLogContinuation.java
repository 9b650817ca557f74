/*
 * Resumption state for BoardRepository.appendBoardLog: it holds the repository, the value
 * delivered on resume and a state label, and when resumed it re-enters appendBoardLog with itself
 * as the continuation.
 */
package app.board.actions3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppendBoardLogContinuation extends ContinuationImpl {
    public final BoardRepository owner;
    public Object result;
    public int label;

    public AppendBoardLogContinuation(BoardRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this as a resumed call, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object appendBoardLog = this.owner.appendBoardLog(null, this);
        return appendBoardLog == CoroutineSingletons.COROUTINE_SUSPENDED ? appendBoardLog : app.continuation.ResultBox.box(appendBoardLog);
    }
}
