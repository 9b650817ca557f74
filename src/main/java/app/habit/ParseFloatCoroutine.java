/*
 * Reads the text held in the captured state, parses it as a float and passes the number to the
 * callback. Nothing happens when the text is not a valid number. A fresh instance is made through
 * create on every invoke, and the body finishes without suspending.
 */
package app.habit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ParseFloatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final MutableState $state;

    public ParseFloatCoroutine(Function1 callback, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParseFloatCoroutine(this.$callback, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseFloatCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Float parsed = StringsKt.toFloatOrNull((String) this.$state.getValue());
        // For "2.5" the callback gets 2.5; for "abc" or "2,5" the parse gives null and the
        // callback is not called.
        if (parsed != null) {
            this.$callback.invoke(parsed);
        }
        return Unit.INSTANCE;
    }
}
