/*
 * Coroutine body that moves the RatingViewModel's uiState to IdleState in a single step and
 * completes without suspending.
 */
package app.rating;

import app.destinations.IdleState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateValueUpdaterAlt extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RatingViewModel state;

    public StateValueUpdaterAlt(RatingViewModel ratingViewModel, Continuation continuation) {
        super(2, continuation);
        state = ratingViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // invoke builds a new instance tied to the supplied continuation through create and runs
        // it, so each call starts from a clean lambda.
        return ((StateValueUpdaterAlt) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new StateValueUpdaterAlt(state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed value that holds a failure is thrown here, so the state is left unchanged in
        // that case.
        ResultKt.throwOnFailure(obj);
        state.uiState.setValue(IdleState.INSTANCE);
        return Unit.INSTANCE;
    }
}
