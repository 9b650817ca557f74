package app.board.actions;

import app.habit.PreciseLogState;
import app.home.model.HomeState;
import app.home.model.PreciseLog;

/**
 * Puts the captured item into the home state, wrapping it in a new PreciseLog on each run.
 */
public final class SetItemJob extends Nb.i_2 implements Vb.n_2 {
    public final PreciseLogState item;
    public final HomeViewModel viewModel;

    public SetItemJob(HomeViewModel homeViewModel, PreciseLogState preciseLogState, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.item = preciseLogState;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new SetItemJob(this.viewModel, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetItemJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        i0.i0_2 animatedValue = this.viewModel.state;
        // Only the PreciseLog argument carries data here. The final int differs from the other
        // copy calls, so keep the arguments and that value in step.
        animatedValue.setValue(HomeState.copy((HomeState) animatedValue.getValue(), false, false, null, null, null, false, false, new PreciseLog(this.item), 3071));
        return Gb.C_2.a;
    }
}
