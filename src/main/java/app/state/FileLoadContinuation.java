/*
 * Holds the state of StateStore.loadFile while that call is suspended: context, name, mutex,
 * loader, the last result and a label counter, tied to the owning store.
 */
package app.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;

public final class FileLoadContinuation extends ContinuationImpl {
    public Context context;
    public String name;
    public Mutex flow;
    public FileLoader loader;
    public Object result;
    public int label;
    public final StateStore owner;

    public FileLoadContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and calls the owner's loadFile again. Every argument except
        // this continuation is null, so this object carries all the state into that call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFile(null, null, null, this);
    }
}
