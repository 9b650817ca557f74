/*
 * Coroutine body that replaces the view model's HomeState with the result of HomeState.copy,
 * called on the current value with false or null for every optional argument and 4095 as the last.
 */
package app.board.actions;

import app.home.model.HomeState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class ResetStateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BoardLogViewModel viewModel;

    public ResetStateJob(BoardLogViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ResetStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ResetStateJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The read and the write-back happen in one step with no suspension point, so nothing else
        // in this job runs between them.
        MutableState animatedValue = this.viewModel.getState();
        // Compared with SetItemJob and SetListJob, every optional argument here is false or null,
        // and only the trailing integer differs.
        animatedValue.setValue(HomeState.copy((HomeState) animatedValue.getValue(), false, false, null, null, null, false, false, null, 4095));
        return Unit.INSTANCE;
    }
}
