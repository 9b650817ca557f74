/*
 * Coroutine body that runs the captured MainNavigationHandler with the captured BoardSource, then
 * reports ActionHandled through the callback. Both calls happen in a single step without
 * suspending. invoke builds a fresh instance through create and runs it once with Unit, so all
 * three captured values carry into every run.
 */
package app.board.actions2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.boards.state.ActionHandled;

import app.destinations.BoardSource;

import app.sync.MainNavigationHandler;

import kotlinx.coroutines.CoroutineScope;

public final class SyncBoardsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onReady;
    public final MainNavigationHandler $repository;
    public final BoardSource $source;

    public SyncBoardsCoroutine(MainNavigationHandler mainNavigationHandler, BoardSource boardSource, Function1 uiEventHandler, Continuation continuation) {
        super(2, continuation);
        this.$repository = mainNavigationHandler;
        this.$source = boardSource;
        this.$onReady = uiEventHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the repository, source and callback pass unchanged to the
        // new instance.
        return new SyncBoardsCoroutine(this.$repository, this.$source, this.$onReady, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SyncBoardsCoroutine syncBoardsCoroutine = (SyncBoardsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        syncBoardsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. Started through invoke the value is Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs before the callback, so ActionHandled is sent only after this returns. If it
        // throws, no ActionHandled is sent.
        this.$repository.invoke(this.$source);
        this.$onReady.invoke(ActionHandled.INSTANCE);
        return Unit.INSTANCE;
    }
}
