/*
 * Resumes a suspended deleteVote call: invokeSuspend stores the resumed value in result, sets the
 * sign bit of label and calls deleteVote again with a null argument and this object, getting back
 * a Serializable.
 */
package app.canny;

import canny.client.CannyService;

import java.io.Serializable;

/** Continuation state for {@link CannyService#deleteVote}. */
public final class DeleteVoteContinuation extends Nb.c_2 {
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public DeleteVoteContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Serializable invokeSuspend = outer.deleteVote(null, this);

        // COROUTINE_SUSPENDED is returned unchanged, and anything else is wrapped in Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
