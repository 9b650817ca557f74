package app.habit;

import Gb.C_2;

import i0.a0;

import od.E_2;

public final class ClearWhenOffCoroutine extends Nb.i_2 implements Vb.n_2 {
    public final z0.i_2 $flow;
    public final a0 $showPicker$delegate;

    public ClearWhenOffCoroutine(z0.i_2 flow, a0 showPicker, Lb.c_2 continuation) {
        super(2, continuation);
        this.$flow = flow;
        this.$showPicker$delegate = showPicker;
    }

    @Override
    public final Lb.c_2 create(Object obj, Lb.c_2 continuation) {
        return new ClearWhenOffCoroutine(this.$flow, this.$showPicker$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearWhenOffCoroutine) create((E_2) obj, (Lb.c_2) obj2)).invokeSuspend(C_2.a);
    }

    /**
     * Calls z0.i_2.a only while the picker flag reads false. When it is true, the flow is left
     * untouched.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The flag is read when the coroutine runs, not when it was created.
        Mb.a_2 coroutineSingletons = Mb.a_2.COROUTINE_SUSPENDED;
        P3.f_2.W(obj);
        if (!((Boolean) this.$showPicker$delegate.getValue()).booleanValue()) {
            z0.i_2.a(this.$flow);
        }
        return C_2.a;
    }
}
