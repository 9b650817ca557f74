/*
 * Resumes a suspended createOrUpdateUser call: invokeSuspend stores the incoming value in result,
 * ORs Integer.MIN_VALUE into label and re-enters createOrUpdateUser with a null argument and
 * itself.
 */
package app.canny;

import canny.client.CannyService;

/** Continuation state for {@link CannyService#createOrUpdateUser}. */
public final class CreateOrUpdateUserContinuation extends Nb.c_2 {
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public CreateOrUpdateUserContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.createOrUpdateUser(null, this);

        // The suspension marker is returned untouched, and every other value is wrapped in a new
        // Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
