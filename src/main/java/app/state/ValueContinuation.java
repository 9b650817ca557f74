/*
 * Holds the state of StateStore.loadValue while it is suspended; the incoming result is kept in
 * value.
 */
package app.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final StateStore owner;

    public ValueContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of label, then calls loadValue again with only this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadValue(null, null, null, this);
    }
}
