/*
 * Continuation for BoardRepository.deleteBoardLog, storing the repository, the resumed value and
 * the current state label; resuming it calls deleteBoardLog again, passing null and this object,
 * so that call receives the saved state through this object.
 */
package app.board.actions3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteBoardLogContinuation extends ContinuationImpl {
    public final BoardRepository owner;
    public Object result;
    public int label;

    public DeleteBoardLogContinuation(BoardRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteBoardLog = this.owner.deleteBoardLog(null, this);
        // The suspension marker is handed back unchanged so the caller suspends too; any finished
        // value goes through ResultBox.box first.
        return deleteBoardLog == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteBoardLog : app.continuation.ResultBox.box(deleteBoardLog);
    }
}
