/*
 * Coroutine body that asks the view model to navigate to a HabitEditorRoute for the board captured
 * at construction.
 */
package app.board.actions;

import app.destinations.HabitEditorRoute;
import app.destinations.NavigateToAction;
import com.evrivia.domain.models.Board;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendBoardIdJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Board board;
    public final BoardLogViewModel viewModel;

    public SendBoardIdJob(BoardLogViewModel homeViewModel, Board board, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.board = board;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The board is carried into each new instance, so every run targets the same board.
        return new SendBoardIdJob(this.viewModel, this.board, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SendBoardIdJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the board id is set on the route: the next five route arguments are null and the
        // last is false, and NavigateToAction also receives false. The action goes through
        // dispatch, not setScreenState.
        this.viewModel.dispatch(new NavigateToAction(new HabitEditorRoute(this.board.getId(), null, null, null, null, null, false), false));
        return Unit.INSTANCE;
    }
}
