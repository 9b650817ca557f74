/*
 * Holds the state of StateStore.loadString while it is suspended: a serializable key, a mutex, two
 * saved intermediate values, the last result and a label counter.
 */
package app.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

import kotlinx.coroutines.sync.Mutex;

public final class StringLoadContinuation extends ContinuationImpl {
    public Serializable key;
    public Mutex flow;
    public Object result;
    public Object first;
    public Object second;
    public int label;
    public final StateStore owner;

    public StringLoadContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and calls loadString again, passing only this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadString(null, null, null, this);
    }
}
