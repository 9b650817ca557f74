/*
 * Resumes a suspended getComment call: invokeSuspend keeps the resumed value in result, sets the
 * sign bit of label and re-enters getComment with a null argument and itself.
 */
package app.canny;

import canny.client.CannyService;

/** Continuation state for {@link CannyService#getComment}. */
public final class GetCommentContinuation extends Nb.c_2 {
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public GetCommentContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.getComment(null, this);

        // The suspension marker is returned untouched, and other values come back wrapped in
        // Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
