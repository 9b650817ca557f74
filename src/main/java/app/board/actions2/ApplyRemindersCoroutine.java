/*
 * Runs as a coroutine body that never suspends: each run hands the view model's uiState and a
 * ComposeBlockLambda of kind 11, holding the store and the id set, to IconUtils.updateValue.
 * invoke builds a fresh instance through create, then runs its body once with Unit. The store and
 * id set move unchanged from instance to instance, so every run works on the same view model and
 * the same set.
 */
package app.board.actions2;

import Gb.Unit;

import Lb.Continuation;

import Mb.CoroutineSingletons;

import Nb.SuspendLambda;

import Vb.Function2;

import app.callbacks.ComposeBlockLambda;

import app.ui.icons.IconUtils;

import java.util.Set;

import od.CoroutineScope;

public final class ApplyRemindersCoroutine extends SuspendLambda implements Function2 {
    public final Set $ids;
    public final BoardListViewModel $store;

    public ApplyRemindersCoroutine(BoardListViewModel boardListViewModel, Continuation continuation, Set set) {
        super(2, continuation);
        this.$store = boardListViewModel;
        this.$ids = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured store and ids carry over, paired with
        // the new continuation.
        return new ApplyRemindersCoroutine(this.$store, continuation, this.$ids);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyRemindersCoroutine applyRemindersCoroutine = (ApplyRemindersCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.a;
        applyRemindersCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        BoardListViewModel store = this.$store;
        // This file does not build the new state itself; the update is handed over as a lambda.
        IconUtils.updateValue(store.uiState, new ComposeBlockLambda(11, store, this.$ids));
        return Unit.a;
    }
}
