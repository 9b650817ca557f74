package app.sync2;

import Gb.o_2;
import Mb.a_2;
import Nb.c_2;

import com.evrivia.data.services.database.LocalDB;

import java.util.List;

public final class LoadContinuation extends c_2 {
    public LocalDB database;
    public int index;
    public List items;
    public int label;
    public final SyncManager owner;
    public Object result;
    public SyncManager repository;
    public int count;
    public List pending;

    public LoadContinuation(SyncManager syncManager, c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = syncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so pullRemoteData reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = SyncManager.pullRemoteData(this.owner, this);
        // The suspended marker passes through unchanged. Any other result is wrapped before
        // returning.
        return obj2 == a_2.COROUTINE_SUSPENDED ? obj2 : new o_2(obj2);
    }
}
