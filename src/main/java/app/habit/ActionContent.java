package app.habit;

import Gb.C_2;

import app.ui.callbacks.J1_2;
import app.ui.callbacks.i4_2;

import i0.a0;
import i0.s_2;

public final class ActionContent implements Vb.n_2 {
    public final Vb.k callback;
    public final J1_2 state;
    public final long stateValuePair;
    public final a0 visible$delegate;

    public ActionContent(Vb.k callback, J1_2 state, long value, a0 visible$delegate) {
        this.callback = callback;
        this.state = state;
        this.stateValuePair = value;
        this.visible$delegate = visible$delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.n_2 composer = (i0.n_2) obj;
        int i = ((Integer) obj2).intValue();
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.P(i & 1, (i & 3) != 2)) {
            // The remembered lambda is rebuilt only when callback, state or stateValuePair
            // changed, or when nothing was remembered yet. A new visible$delegate on its own keeps
            // the old lambda.
            boolean changed = composerImpl.g(this.callback) | composerImpl.g(this.state) | composerImpl.f(this.stateValuePair);
            Object objRememberedValue = composerImpl.M();
            if (changed || objRememberedValue == i0.m_2.a) {
                objRememberedValue = new DismissCallback(this.callback, this.state, this.stateValuePair, this.visible$delegate);
                composerImpl.k0(objRememberedValue);
            }
            i4_2.r((Vb.a_2) objRememberedValue, null, false, null, null, null, DateTimeInputs.confirmLambda, composerImpl, 805306368, 510);
        } else {
            composerImpl.S();
        }
        return C_2.a;
    }
}
