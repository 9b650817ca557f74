/*
 * Resumes a suspended fetchAllPosts call: invokeSuspend keeps the resumed value in result, sets
 * label's sign bit and calls fetchAllPosts again with this object as its only argument. It also
 * declares a posts List field.
 */
package app.canny;

import canny.client.CannyService;

import java.util.List;

/** Continuation state for {@link CannyService#fetchAllPosts}. */
public final class FetchAllPostsContinuation extends Nb.c_2 {
    public List posts;
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public FetchAllPostsContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.fetchAllPosts(this);

        // COROUTINE_SUSPENDED goes back as is, and any other value is wrapped in Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
