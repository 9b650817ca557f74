/*
 * Continuation for BoardRepository.upsertSleepReminder: it keeps the repository, the resumed value
 * and the label, and on resumption calls upsertSleepReminder with null and itself, boxing any
 * result that is not the suspension marker.
 */
package app.board.actions3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeOwnerDelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoardRepository owner;

    public ResumeOwnerDelegateContinuation(BoardRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object upsertSleepReminder = this.owner.upsertSleepReminder(null, this);
        return upsertSleepReminder == CoroutineSingletons.COROUTINE_SUSPENDED ? upsertSleepReminder : app.continuation.ResultBox.box(upsertSleepReminder);
    }
}
