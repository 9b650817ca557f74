/*
 * Coroutine body that wraps the captured PreciseLogState in a PreciseLog and stores it in the view
 * model's HomeState through HomeState.copy.
 */
package app.board.actions;

import app.habit.PreciseLogState;
import app.home.model.HomeState;
import app.home.model.PreciseLog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class SetItemJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PreciseLogState item;
    public final BoardLogViewModel viewModel;

    public SetItemJob(BoardLogViewModel homeViewModel, PreciseLogState preciseLogState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.item = preciseLogState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // create carries the same item over, so repeated invocations store PreciseLog wrappers of
        // one and the same item.
        return new SetItemJob(this.viewModel, this.item, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SetItemJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState animatedValue = this.viewModel.getState();
        // A new PreciseLog is built on each run and placed in the argument where ResetStateJob
        // passes null. The other arguments are false or null, and the last is 3071 instead of
        // 4095.
        animatedValue.setValue(HomeState.copy((HomeState) animatedValue.getValue(), false, false, null, null, null, false, false, new PreciseLog(this.item), 3071));
        return Unit.INSTANCE;
    }
}
