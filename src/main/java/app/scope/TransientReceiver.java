package app.scope;

import D2.l_2;

import ad.w_2;

/**
 * Receiver that carries only a type, with no declaration attached.
 */
public final class TransientReceiver extends l_2 {
    public TransientReceiver(w_2 type) {
        super(type);
    }

    public String toString() {
        return "{Transient} : " + b();
    }
}
