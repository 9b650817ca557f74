/*
 * Coroutine body that sets the RatingViewModel's uiState to IdleState once and finishes without
 * suspending.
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

public final class StateValueUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RatingViewModel state;

    public StateValueUpdater(RatingViewModel ratingViewModel, Continuation continuation) {
        super(2, continuation);
        state = ratingViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke makes a fresh copy bound to the given continuation through create, so the
        // same lambda can be run repeatedly.
        return ((StateValueUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new StateValueUpdater(state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // state update.
        ResultKt.throwOnFailure(obj);
        state.uiState.setValue(IdleState.INSTANCE);
        return Unit.INSTANCE;
    }
}
