package app.state2;

import Gb.C_2;
import i0.o0_2;
import rd.i_2;

/**
 * Writes every emitted value into state and always returns C_2.a.
 */
public final class StateSetter implements i_2 {
    public final int variant;
    public final o0_2 state;

    public StateSetter(o0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object e(Object newValue, Lb.c_2 continuation) {
        // All branches, including any variant above 2, do the same thing, so variant never changes
        // behavior.
        switch (variant) {
            case 0:
                this.state.setValue(newValue);
                return C_2.a;
            case 1:
                this.state.setValue(newValue);
                return C_2.a;
            case 2:
                this.state.setValue(newValue);
                return C_2.a;
            default:
                this.state.setValue(newValue);
                return C_2.a;
        }
    }
}
