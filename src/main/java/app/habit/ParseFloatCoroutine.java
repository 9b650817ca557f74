package app.habit;

import Gb.C_2;

import i0.a0;

import ld.s_2;

import od.E_2;

public final class ParseFloatCoroutine extends Nb.i_2 implements Vb.n_2 {
    public final Vb.k $callback;
    public final a0 $state;

    public ParseFloatCoroutine(Vb.k callback, a0 state, Lb.c_2 continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$state = state;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new ParseFloatCoroutine(this.$callback, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseFloatCoroutine) create((E_2) obj, (Lb.c_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        // The state must hold a String. When s_2.B returns null, the callback is not called and
        // the previous value stands.
        Float parsed = s_2.B((String) this.$state.getValue());
        if (parsed != null) {
            this.$callback.invoke(parsed);
        }
        return C_2.a;
    }
}
