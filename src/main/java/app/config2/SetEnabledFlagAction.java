/*
 * Suspend lambda that copies a fixed boolean into target.enabled when run; it never actually
 * suspends.
 */
package app.config2;

import app.board.actions.ToggleTarget;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetEnabledFlagAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean enabled;
    public final ToggleTarget target;

    public SetEnabledFlagAction(ToggleTarget target, boolean z, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SetEnabledFlagAction(this.target, this.enabled, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // invoke runs the body at once on a new instance and returns Unit, ignoring what
        // invokeSuspend returns; that return can only be Unit, since the body either returns Unit
        // or throws.
        SetEnabledFlagAction setEnabledFlagAction = (SetEnabledFlagAction) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        setEnabledFlagAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the delivered value is a failed Result, its exception is rethrown here and enabled is
        // left unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        this.target.enabled = this.enabled;
        return Unit.INSTANCE;
    }
}
