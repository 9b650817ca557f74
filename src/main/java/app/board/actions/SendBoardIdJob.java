package app.board.actions;

import app.destinations.HabitEditorRoute;
import app.destinations.NavigateToAction;
import com.evrivia.domain.models.Board;

/**
 * Opens the habit editor route for the board captured at construction.
 */
public final class SendBoardIdJob extends Nb.i_2 implements Vb.n_2 {
    public final Board board;
    public final HomeViewModel viewModel;

    public SendBoardIdJob(HomeViewModel homeViewModel, Board board, Lb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.board = board;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        // create reuses the same board and ignores its first argument, so every run navigates for
        // that one board.
        return new SendBoardIdJob(this.viewModel, this.board, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendBoardIdJob) create((od.E_2) obj, (Lb.c_2) obj2)).invokeSuspend(Gb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        this.viewModel.dispatch(new NavigateToAction(new HabitEditorRoute(this.board.getId(), 126), false));
        return Gb.C_2.a;
    }
}
