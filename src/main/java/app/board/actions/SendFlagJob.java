package app.board.actions;

import app.destinations.RefreshCommand;

/**
 * Dispatches RefreshCommand once per run. create drops the argument passed to invoke, so every run
 * sends the same command.
 */
public final class SendFlagJob extends Nb.i_2 implements Vb.n_2 {
    public final HomeViewModel viewModel;

    public SendFlagJob(HomeViewModel homeViewModel, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new SendFlagJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendFlagJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        this.viewModel.dispatch(RefreshCommand.INSTANCE);
        return Gb.C_2.a;
    }
}
