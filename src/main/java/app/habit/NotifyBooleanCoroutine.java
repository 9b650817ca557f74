package app.habit;

import Gb.C_2;

import i0.U0_2;

import od.E_2;

public final class NotifyBooleanCoroutine extends Nb.i_2 implements Vb.n_2 {
    public final Vb.k $onChange;
    public final U0_2 $valueState;

    public NotifyBooleanCoroutine(Vb.k onChange, U0_2 valueState, Lb.c_2 continuation) {
        super(2, continuation);
        this.$onChange = onChange;
        this.$valueState = valueState;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new NotifyBooleanCoroutine(this.$onChange, this.$valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyBooleanCoroutine) create((E_2) obj, (Lb.c_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        // The current value is forwarded on every run, even when it is the same as last time.
        this.$onChange.invoke((Boolean) this.$valueState.getValue());
        return C_2.a;
    }
}
