/*
 * Coroutine body that hands a BoardSource to a MainNavigationHandler and then reports LinkComplete
 * through a callback. invoke builds a fresh instance through create, carrying over the three
 * captured fields, and runs its body at once with Unit; the body never suspends.
 */
package app.board;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.destinations.BoardSource;
import app.sync.MainNavigationHandler;
import nfc.link.LinkComplete;
import kotlinx.coroutines.CoroutineScope;

public final class ActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainNavigationHandler source;
    public final BoardSource store;
    public final Function1 onDone;

    public ActionLambda(MainNavigationHandler mainNavigationHandler, BoardSource boardSource, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.source = mainNavigationHandler;
        this.store = boardSource;
        this.onDone = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start needs its own instance, so the captured handler, source and
        // callback are copied into it; the scope argument is ignored.
        return new ActionLambda(this.source, this.store, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionLambda actionLambda = (ActionLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        actionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any side effect runs.
        ResultKt.throwOnFailure(obj);
        MainNavigationHandler mainNavigationHandler = this.source;
        BoardSource boardSource = this.store;
        // Navigation runs first, so onDone only receives LinkComplete after the handler has
        // returned; an exception here skips the callback.
        mainNavigationHandler.invoke(boardSource);
        this.onDone.invoke(LinkComplete.INSTANCE);
        return Unit.INSTANCE;
    }
}
