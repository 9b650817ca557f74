/*
 * Store-side continuation for BoardRemoteStore.getReminders: it holds the store, the last resumed
 * value and a label, and resuming it re-enters getReminders with itself, passing the suspension
 * marker through and boxing anything else.
 */
package app.board.actions3;

import db.BoardRemoteStore;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteRemindersContinuation extends ContinuationImpl {
    public BoardRemoteStore store;
    public final BoardRemoteStore owner;
    public Object result;
    public int label;

    public RemoteRemindersContinuation(BoardRemoteStore owner, ContinuationImpl continuation) {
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
