/*
 * Resume state for BoardRepository.getReminders: the repository, the resumed value and the label
 * are kept here, and on resumption getReminders runs again with this continuation, its result
 * boxed unless it is the suspension marker.
 */
package app.board.actions3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemindersContinuation extends ContinuationImpl {
    public final BoardRepository owner;
    public Object result;
    public int label;

    public RemindersContinuation(BoardRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reminders = this.owner.getReminders(this);
        return reminders == CoroutineSingletons.COROUTINE_SUSPENDED ? reminders : app.continuation.ResultBox.box(reminders);
    }
}
