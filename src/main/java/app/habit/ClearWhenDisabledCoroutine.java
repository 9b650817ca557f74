package app.habit;

import Gb.C_2;

import i0.a0;

import od.E_2;

public final class ClearWhenDisabledCoroutine extends Nb.i_2 implements Vb.n_2 {
    public final z0.i_2 $flow;
    public final a0 $valueState;

    public ClearWhenDisabledCoroutine(z0.i_2 flow, a0 valueState, Lb.c_2 continuation) {
        super(2, continuation);
        this.$flow = flow;
        this.$valueState = valueState;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new ClearWhenDisabledCoroutine(this.$flow, this.$valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearWhenDisabledCoroutine) create((E_2) obj, (Lb.c_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        // Calls z0.i_2.a only when the value state reads false, checked at the time the coroutine
        // runs.
        if (!((Boolean) this.$valueState.getValue()).booleanValue()) {
            z0.i_2.a(this.$flow);
        }
        return C_2.a;
    }
}
