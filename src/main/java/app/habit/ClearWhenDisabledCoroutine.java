/*
 * Clears focus through the captured FocusManager each time it runs while the captured Boolean
 * state is false, and does nothing while it is true. invoke builds a fresh copy through create and
 * runs it at once. The body never suspends, so it finishes in a single step.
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

public final class ClearWhenDisabledCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FocusManager $flow;
    public final MutableState $valueState;

    public ClearWhenDisabledCoroutine(FocusManager flow, MutableState valueState, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
        this.$valueState = valueState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ClearWhenDisabledCoroutine(this.$flow, this.$valueState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ClearWhenDisabledCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(obj);
        if (!((Boolean) this.$valueState.getValue()).booleanValue()) {
            // The false argument selects the non-forcing mode of clearFocus.
            this.$flow.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}
