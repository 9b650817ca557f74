package app.board.actions;

import app.home.model.HomeState;

/**
 * Resets the home state by copying its current value through HomeState.copy.
 */
public final class ResetStateJob extends Nb.i_2 implements Vb.n_2 {
    public final HomeViewModel viewModel;

    public ResetStateJob(HomeViewModel homeViewModel, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new ResetStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        i0.i0_2 animatedValue = this.viewModel.state;
        // The literal arguments and the final int go to copy together. Change them as a set, since
        // the other jobs here pass different final values.
        animatedValue.setValue(HomeState.copy((HomeState) animatedValue.getValue(), false, false, null, null, null, false, false, null, 4095));
        return Gb.C_2.a;
    }
}
