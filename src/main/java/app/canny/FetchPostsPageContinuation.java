/*
 * Resumes a suspended fetchPostsPage call: invokeSuspend stores the incoming value in result, sets
 * the top bit of label and re-enters fetchPostsPage with a null argument and itself.
 */
package app.canny;

import canny.client.CannyService;

/** Continuation state for {@link CannyService#fetchPostsPage}. */
public final class FetchPostsPageContinuation extends Nb.c_2 {
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public FetchPostsPageContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.fetchPostsPage(null, this);

        // The suspension marker passes straight through, and other results are wrapped in Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
