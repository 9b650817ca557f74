/*
 * Resumes a suspended fetchAllVotes call: invokeSuspend saves the resumed value in result, ORs
 * Integer.MIN_VALUE into label and re-enters fetchAllVotes with a null argument and itself. It
 * also declares a GetVotes request field and a votes List field.
 */
package app.canny;

import canny.client.CannyService;
import com.evrivia.canny.services.CannyRequest;

import java.util.List;

/** Continuation state for {@link CannyService#fetchAllVotes}. */
public final class FetchAllVotesContinuation extends Nb.c_2 {
    public CannyRequest.GetVotes request;
    public List votes;
    public int index;
    public Object result;
    public int label;
    public final CannyService outer;

    public FetchAllVotesContinuation(CannyService outer, Nb.c_2 p) {
        super(p);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = outer.fetchAllVotes(null, this);

        // The suspension marker is handed back untouched, and every other value is wrapped in
        // Gb.o_2.
        return invokeSuspend == Mb.a_2.COROUTINE_SUSPENDED
                ? invokeSuspend
                : new Gb.o_2(invokeSuspend);
    }
}
