/*
 * Coroutine body that puts the captured item list into the view model's HomeState via
 * HomeState.copy.
 */
package app.board.actions;

import app.home.model.HomeState;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class SetListJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Held by reference: create hands this same ArrayList to each new instance, so changes made to
     * it elsewhere before a run are visible when it is stored.
     */
    public final ArrayList items;
    public final BoardLogViewModel viewModel;

    public SetListJob(BoardLogViewModel homeViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ArrayList arrayList = this.items;
        return new SetListJob(this.viewModel, arrayList, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((SetListJob) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState animatedValue = this.viewModel.getState();
        // items goes in the third argument, where ResetStateJob passes null. The rest are false or
        // null, and the last is 8175.
        animatedValue.setValue(HomeState.copy((HomeState) animatedValue.getValue(), false, false, this.items, null, null, false, false, null, 8175));
        return Unit.INSTANCE;
    }
}
