/*
 * Continuation that resumes SyncManager.mergeLocalAndRemote by calling it again with itself as the
 * continuation. Its fields are named for local, remote, merged and pending reminder lists, an
 * iterator and the current and previous reminders.
 */
package app.sync2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.evrivia.data.services.database.LocalDB;
import com.evrivia.domain.models.Reminder;

import java.util.Iterator;
import java.util.List;

public final class ReminderContinuation extends ContinuationImpl {
    public Reminder currentReminder;
    public LocalDB database;
    public Iterator iterator;
    public List localReminders;
    public int index;
    public List mergedReminders;
    public int label;
    public final SyncManager owner;
    public Object result;
    public Reminder previousReminder;
    public SyncManager repository;
    public int count;
    public List remoteReminders;
    public List pendingReminders;
    public int total;

    public ReminderContinuation(SyncManager syncManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry; a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.mergeLocalAndRemote(null, null, this);
        // A suspension marker is returned as is; other results go through ResultBox.box.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : app.continuation.ResultBox.box(obj2);
    }
}
