/*
 * Coroutine body started with a Long: each run calls BoardListViewModel.logBoardNames on the
 * captured store and ends without suspending. invoke boxes the long and passes it to create, which
 * ignores it. The value therefore never changes what the run does.
 */
package app.board.actions2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoardListViewModel $store;

    public RefreshCoroutine(BoardListViewModel boardListViewModel, Continuation continuation) {
        super(2, continuation);
        this.$store = boardListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.$store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        // The boxed long goes nowhere; only the store carries over into the new instance.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create(Long.valueOf(longValue), continuation);
        Unit unit = Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. Started through invoke the value is Unit, so
        // this passes.
        kotlin.ResultKt.throwOnFailure(obj);
        BoardListViewModel.logBoardNames(this.$store);
        return Unit.INSTANCE;
    }
}
