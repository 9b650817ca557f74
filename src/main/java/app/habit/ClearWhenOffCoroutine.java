/*
 * Each run drops focus from the captured FocusManager when the showPicker state reads false, and
 * leaves focus alone when it reads true. Each launch goes through invoke, which makes a new
 * instance bound to the given continuation through create. It then runs invokeSuspend once without
 * suspending.
 */
package app.habit;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearWhenOffCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FocusManager $flow;
    public final MutableState $showPicker$delegate;

    public ClearWhenOffCoroutine(FocusManager flow, MutableState showPicker, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
        this.$showPicker$delegate = showPicker;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearWhenOffCoroutine(this.$flow, this.$showPicker$delegate, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ClearWhenOffCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is cast to Boolean and unboxed, so the state must hold a non-null Boolean or
        // this line throws.
        if (!((Boolean) this.$showPicker$delegate.getValue()).booleanValue()) {
            this.$flow.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
