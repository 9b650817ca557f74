/*
 * Coroutine body that dispatches BoardEditDestination.INSTANCE to the view model.
 */
package app.board.actions;

import destinations.BoardEditDestination;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendFlagJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BoardLogViewModel viewModel;

    public SendFlagJob(BoardLogViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SendFlagJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SendFlagJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The destination is passed to dispatch as is, not wrapped in NavigateToAction the way
        // SendBoardIdJob wraps its route.
        this.viewModel.dispatch(BoardEditDestination.INSTANCE);
        return Unit.INSTANCE;
    }
}
