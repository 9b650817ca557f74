/*
 * Coroutine frame for SuspendStateMachine.runStep that keeps its locals across suspensions.
 * invokeSuspend saves the resumed value in result, marks state, and re-enters runStep with this
 * same frame.
 */
package app.continuation;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendStateMachine owner;
    public int state;

    public SuspendContinuation(SuspendStateMachine suspendStateMachine, ContinuationImpl completion) {
        super(completion);
        this.owner = suspendStateMachine;
    }

    public Object result;
    public Map savedResults;
    public Iterator iterator;
    public StateItem currentItem;
    public Mutex collector;
    public Map pendingMap;
    public Object lastResult;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so a state of 2 becomes -2147483646 and the low bits stay
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.runStep(this);
    }
}
