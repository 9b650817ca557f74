/*
 * Continuation for ActionHandler.processList that records the resumed value, flags the label and
 * re-enters processList with itself.
 */
package app.board.actions3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.viewmodel.ActionHandler;

public final class ProcessListContinuation extends ContinuationImpl {
    public final ActionHandler owner;
    public Object result;
    public int label;

    public ProcessListContinuation(ActionHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever processList returns, including the suspension marker, is returned directly with
        // no boxing.
        return this.owner.processList(null, this);
    }
}
