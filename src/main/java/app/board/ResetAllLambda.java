/*
 * Coroutine body that sends IdleState as an effect through BoardViewModel.sendEffect. invoke
 * creates a fresh instance around the same view model and runs it straight away with Unit.
 */
package app.board;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.destinations.IdleState;
import kotlinx.coroutines.CoroutineScope;

public final class ResetAllLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoardViewModel viewModel;

    public ResetAllLambda(BoardViewModel boardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = boardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model is copied into the new instance; the scope argument is ignored.
        return new ResetAllLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetAllLambda resetAllLambda = (ResetAllLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetAllLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no effect is sent in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.sendEffect(IdleState.INSTANCE);
        return Unit.INSTANCE;
    }
}
