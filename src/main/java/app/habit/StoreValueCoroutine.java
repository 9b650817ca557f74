/*
 * Each run sets the date picker's selected date to the captured millis, replacing any selection
 * made in the picker. invoke builds a new instance through create for the continuation and runs
 * its body, which never suspends.
 */
package app.habit;

import kotlin.Unit;

import androidx.compose.material3.DatePickerState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StoreValueCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DatePickerState $state;
    public final long $value;

    public StoreValueCoroutine(DatePickerState state, long value, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new StoreValueCoroutine(this.$state, this.$value, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((StoreValueCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The long is boxed because setSelectedDateMillis takes a nullable Long; this path never
        // passes null.
        this.$state.setSelectedDateMillis(Long.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}
