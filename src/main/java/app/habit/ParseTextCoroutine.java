/*
 * Coroutine that may move focus to a text field. On each run it checks the text captured at
 * construction and asks the captured FocusRequester for focus through
 * PreciseLogSheetKt.requestFocus. The text is a fixed String, so an instance already built does
 * not see later edits. create copies both values for each new continuation.
 */
package app.habit;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ParseTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester $textFieldState;
    public final String $valueText;

    public ParseTextCoroutine(String str, FocusRequester textFieldState, Continuation continuation) {
        super(2, continuation);
        this.$valueText = str;
        this.$textFieldState = textFieldState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParseTextCoroutine(this.$valueText, this.$textFieldState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseTextCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The field is focused only when the text is blank. Any exception it throws is
        // swallowed, so a failure leaves the field as it was.
        if (StringsKt.isBlank(this.$valueText)) {
            // Whitespace-only text, such as three spaces, counts as blank in the same way as empty
            // text.
            try {
                PreciseLogSheetKt.requestFocus(this.$textFieldState);
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
