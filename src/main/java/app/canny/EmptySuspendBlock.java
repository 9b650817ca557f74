/*
 * Suspend lambda with an empty body: invoke makes a fresh block through create, runs it at once
 * with Unit as input and returns Unit.
 */
package app.canny;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/** Suspend block that only checks its input result and completes with Unit. */
public final class EmptySuspendBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is not kept, so each call yields a new two-parameter block tied only
        // to the given continuation.
        return new EmptySuspendBlock(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmptySuspendBlock u = (EmptySuspendBlock) create((Job) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        u.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when obj holds a failure; the Unit that invoke passes is not one, so the block
        // simply completes.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public EmptySuspendBlock(int i, Continuation continuation) {
        super(i, continuation);
    }
}
