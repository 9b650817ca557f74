/*
 * Holds the state of StateStore.updateFlow while it is suspended: the Function2 source, the last
 * result and a label counter.
 */
package app.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public final class FlowContinuation extends ContinuationImpl {
    public Function2 source;
    public Object result;
    public int label;
    public final StateStore owner;

    public FlowContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        this.owner = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls updateFlow again with this as its only non-null
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFlow(null, null, null, null, this);
    }
}
