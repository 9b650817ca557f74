/*
 * Resumes a suspended fetchAllComments call: invokeSuspend stores the resumed value, sets the sign
 * bit of label and re-enters fetchAllComments with a null argument and itself. Besides result and
 * label it declares a GetComments request field and a List field.
 */
package app.canny;

import canny.client.CannyService;
import com.evrivia.canny.services.CannyRequest;

import java.util.List;

/** Continuation state for {@link CannyService#fetchAllComments}. */
public final class FetchAllCommentsContinuation extends Nb.c_2 {
    public CannyRequest.GetComments request;
    public List comments;
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public FetchAllCommentsContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.fetchAllComments(null, this);

        // The suspension marker passes through unchanged, and other values are wrapped in a new
        // Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
