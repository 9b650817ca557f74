package app.board.actions;

import app.ui.icons.IconUtils;

/**
 * Updates the view model state through a ViewStateMapper built with this view model and the
 * constant 1. The invoke argument is not used.
 */
public final class CollectStateJob extends Nb.i_2 implements Vb.n_2 {
    public final HomeViewModel viewModel;

    public CollectStateJob(HomeViewModel homeViewModel, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new CollectStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectStateJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        IconUtils.updateValue(this.viewModel.state, new ViewStateMapper(this.viewModel, 1));
        return Gb.C_2.a;
    }
}
