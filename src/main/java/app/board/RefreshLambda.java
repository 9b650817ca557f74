package app.board;

import Gb.C_2;
import Lb.c_2;
import Nb.i_2;
import P3.f_2;
import Vb.n_2;
import androidx.lifecycle.X;
import od.G_2;
import od.S_2;

public final class RefreshLambda extends i_2 implements n_2 {
    public final BoardViewModel viewModel;

    public RefreshLambda(BoardViewModel boardViewModel, c_2 continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new RefreshLambda(this.viewModel, continuation);
    }

    /**
     * The first argument must be a Number. Its long value is passed to create, but the body never
     * reads it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        c_2 continuation = (c_2) obj2;
        RefreshLambda refreshLambda = (RefreshLambda) create(Long.valueOf(longValue), continuation);
        C_2 unit = C_2.a;
        refreshLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        f_2.W(obj);
        BoardViewModel boardViewModel = this.viewModel;
        b3.a_2 scope = X.h(boardViewModel);
        vd.e dispatcher = S_2.a;
        // Launches LoadBoardsTask in the view model's scope instead of loading here, so this call
        // returns at once and the load follows that scope's lifetime.
        G_2.B(scope, vd.d_2.c, null, new LoadBoardsTask(boardViewModel, null), 2);
        return C_2.a;
    }
}
