package app.board;

import Gb.C_2;
import Lb.c_2;
import Nb.i_2;
import P3.f_2;
import Vb.n_2;
import app.destinations.IdleState;
import od.E_2;

public final class ResetLambda extends i_2 implements n_2 {
    public final BoardViewModel viewModel;

    public ResetLambda(BoardViewModel boardViewModel, c_2 continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ResetLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetLambda resetLambda = (ResetLambda) create((E_2) obj, (c_2) obj2);
        C_2 unit = C_2.a;
        resetLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Sends IdleState as an effect to the view model and completes with Unit without suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        f_2.W(obj);
        this.viewModel.sendEffect(IdleState.INSTANCE);
        return C_2.a;
    }
}
