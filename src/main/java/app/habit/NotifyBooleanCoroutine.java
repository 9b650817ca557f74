/*
 * Each launch reads the current Boolean from the captured state and passes it once to onChange,
 * then completes without suspending. create copies the two captured references into a new instance
 * for the given continuation, and invoke runs that copy, so one object can be launched many times.
 */
package app.habit;

import kotlin.Unit;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyBooleanCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $onChange;
    public final State $valueState;

    public NotifyBooleanCoroutine(Function1 onChange, State valueState, Continuation continuation) {
        super(2, continuation);
        this.$onChange = onChange;
        this.$valueState = valueState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new NotifyBooleanCoroutine(this.$onChange, this.$valueState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((NotifyBooleanCoroutine) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The value is read when the coroutine runs, not when it was built, so onChange sees the
        // latest state.
        this.$onChange.invoke((Boolean) this.$valueState.getValue());
        return Unit.INSTANCE;
    }
}
