package app.board.actions;

import app.home.model.HomeState;

import java.util.ArrayList;

/**
 * Replaces the item list in the home state with the list captured at construction.
 */
public final class SetListJob extends Nb.i_2 implements Vb.n_2 {
    public final ArrayList items;
    public final HomeViewModel viewModel;

    public SetListJob(HomeViewModel homeViewModel, ArrayList arrayList, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.items = arrayList;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        // Every job made by create shares this same ArrayList. Nothing here copies it.
        ArrayList arrayList = this.items;
        return new SetListJob(this.viewModel, arrayList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetListJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        i0.i0_2 animatedValue = this.viewModel.state;
        animatedValue.setValue(HomeState.copy((HomeState) animatedValue.getValue(), false, false, this.items, null, null, false, false, null, 8175));
        return Gb.C_2.a;
    }
}
