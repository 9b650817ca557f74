package app.board.actions;

import app.destinations.NavigateToAction;
import app.destinations.RateUsDestination;

/**
 * Dispatches navigation to RateUsDestination each time it runs.
 */
public final class SendDefaultJob extends Nb.i_2 implements Vb.n_2 {
    public final HomeViewModel viewModel;

    public SendDefaultJob(HomeViewModel homeViewModel, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new SendDefaultJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument, so the value passed to invoke has no effect on the
        // destination.
        return ((SendDefaultJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        this.viewModel.dispatch(new NavigateToAction(RateUsDestination.INSTANCE, false));
        return Gb.C_2.a;
    }
}
