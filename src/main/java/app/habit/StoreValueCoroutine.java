package app.habit;

import Gb.C_2;

import app.ui.callbacks.J1_2;

import od.E_2;

public final class StoreValueCoroutine extends Nb.i_2 implements Vb.n_2 {
    public final J1_2 $state;
    public final long $value;

    public StoreValueCoroutine(J1_2 state, long value, Lb.c_2 continuation) {
        super(2, continuation);
        this.$state = state;
        this.$value = value;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new StoreValueCoroutine(this.$state, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreValueCoroutine) create((E_2) obj, (Lb.c_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        // Nothing here suspends. The body writes the captured value into the store once and
        // finishes with C_2.a.
        P3.f_2.W(obj);
        this.$state.c(new Long(this.$value));
        return C_2.a;
    }
}
