/*
 * Coroutine body that ignores the numeric value it is called with and sends LoadedEvent to the
 * view model's handleEvent.
 */
package app.board.actions;

import app.home.model.LoadedEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class ForwardLongJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoardLogViewModel viewModel;

    public ForwardLongJob(BoardLogViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ForwardLongJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number, or a ClassCastException is thrown. It is converted
        // to a Long only to be passed to create, which discards it, so any numeric value triggers
        // the same event.
        return ((ForwardLongJob) create(Long.valueOf(((Number) obj).longValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the event is sent.
        ResultKt.throwOnFailure(obj);
        LoadedEvent loadedEvent = LoadedEvent.INSTANCE;
        this.viewModel.handleEvent(loadedEvent);
        return Unit.INSTANCE;
    }
}
