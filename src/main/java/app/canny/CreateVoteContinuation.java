/*
 * Resumes a suspended createVote call: invokeSuspend saves the resumed value in result, sets
 * label's sign bit and re-enters createVote with a null argument and itself; that call's result is
 * typed Serializable.
 */
package app.canny;

import canny.client.CannyService;

import java.io.Serializable;

/** Continuation state for {@link CannyService#createVote}. */
public final class CreateVoteContinuation extends Nb.c_2 {
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public CreateVoteContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Serializable invokeSuspend = outer.createVote(null, this);

        // The suspension marker is passed up as is, and any other Serializable is wrapped in a new
        // Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
