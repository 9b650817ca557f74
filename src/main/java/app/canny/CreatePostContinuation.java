/*
 * Resumes a suspended createPost call: invokeSuspend keeps the resumed value in result, sets the
 * sign bit of label and calls createPost again with a null argument and this object.
 */
package app.canny;

import canny.client.CannyService;

/** Continuation state for {@link CannyService#createPost}. */
public final class CreatePostContinuation extends Nb.c_2 {
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public CreatePostContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.createPost(null, this);

        // A COROUTINE_SUSPENDED result goes back unchanged, and other values are wrapped in
        // Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
