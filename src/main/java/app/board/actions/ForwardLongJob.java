package app.board.actions;

import app.home.model.LoadedEvent;

/**
 * Reacts to an emitted number by sending LoadedEvent to the view model.
 */
public final class ForwardLongJob extends Nb.i_2 implements Vb.n_2 {
    public final HomeViewModel viewModel;

    public ForwardLongJob(HomeViewModel homeViewModel, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new ForwardLongJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The number is boxed and handed to create, which drops it, so its value never changes
        // what happens.
        return ((ForwardLongJob) create(Long.valueOf(((Number) obj).longValue()), (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        LoadedEvent loadedEvent = LoadedEvent.INSTANCE;
        this.viewModel.handleEvent(loadedEvent);
        return Gb.C_2.a;
    }
}
