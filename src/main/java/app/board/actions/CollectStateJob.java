/*
 * Coroutine body that hands the view model's state holder to IconUtils.updateValue, along with a
 * ViewStateMapper built from the same view model with kind 1, then returns without suspending.
 */
package app.board.actions;

import app.ui.icons.IconUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CollectStateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BoardLogViewModel viewModel;

    public CollectStateJob(BoardLogViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CollectStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each invoke runs a new instance made by create, which carries over only the view model;
        // the scope argument is not stored.
        return ((CollectStateJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the state holder is touched.
        ResultKt.throwOnFailure(obj);
        IconUtils.updateValue(this.viewModel.getState(), new ViewStateMapper(this.viewModel, 1));
        return Unit.INSTANCE;
    }
}
