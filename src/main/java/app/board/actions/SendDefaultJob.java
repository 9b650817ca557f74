/*
 * Coroutine body that passes a NavigateToAction for RateUsDestination.INSTANCE to the view model.
 */
package app.board.actions;

import app.destinations.NavigateToAction;
import app.destinations.RateUsDestination;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendDefaultJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BoardLogViewModel viewModel;

    public SendDefaultJob(BoardLogViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SendDefaultJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SendDefaultJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unlike SendBoardIdJob and SendFlagJob, this goes through setScreenState rather than
        // dispatch, with false as the action's second argument. A failed resume result has already
        // been rethrown on the line above before this runs.
        this.viewModel.setScreenState(new NavigateToAction(RateUsDestination.INSTANCE, false));
        return Unit.INSTANCE;
    }
}
