/*
 * Continuation that re-enters SyncManager.pullRemoteData with itself each time it is resumed,
 * exposing label, result and list fields to that call.
 */
package app.sync2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.evrivia.data.services.database.LocalDB;

import java.util.List;

public final class LoadContinuation extends ContinuationImpl {
    public LocalDB database;
    public int index;
    public List items;
    public int label;
    public final SyncManager owner;
    public Object result;
    public SyncManager repository;
    public int count;
    public List pending;

    public LoadContinuation(SyncManager syncManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of label; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.pullRemoteData(this);
        // COROUTINE_SUSPENDED passes through untouched; any other value is wrapped by
        // ResultBox.box.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : app.continuation.ResultBox.box(obj2);
    }
}
