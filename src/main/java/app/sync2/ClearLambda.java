package app.sync2;

import Gb.C_2;
import Lb.c_2;
import Mb.a_2;
import Nb.i_2;
import P3.f_2;
import Vb.n_2;
import app.events.ClearEvent;
import od.E_2;

public final class ClearLambda extends i_2 implements n_2 {
    public final SyncManager repository;

    public ClearLambda(SyncManager syncManager, c_2 continuation) {
        super(2, continuation);
        this.repository = syncManager;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ClearLambda(this.repository, continuation);
    }

    /**
     * Runs the body directly and returns Unit, whatever the body returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearLambda clearLambda = (ClearLambda) create((E_2) obj, (c_2) obj2);
        C_2 unit = C_2.a;
        clearLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Never suspends. It posts ClearEvent to the SyncManager and completes with Unit, so the
     * suspended marker is never returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        SyncManager syncManager;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        f_2.W(obj);
        syncManager = this.repository;
        syncManager.postEvent(ClearEvent.INSTANCE);
        return C_2.a;
    }
}
