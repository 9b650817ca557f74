package app.habit;

import Gb.C_2;

import app.ui.callbacks.J1_2;

import i0.a0;

/**
 * Variant 0 is built by the first constructor and variant 1 by the second. $state holds a z0.i_2
 * or a Vb.k to match.
 */
public final class DismissCallback implements Vb.a_2 {
    public final int variant;
    public final a0 $showPicker$delegate;
    public final Object $state;
    public final J1_2 $store;
    public final long $valueMinOffset;

    public DismissCallback(J1_2 store, long valueMinOffset, z0.i_2 state, a0 showPicker) {
        this.variant = 0;
        this.$store = store;
        this.$valueMinOffset = valueMinOffset;
        this.$state = state;
        this.$showPicker$delegate = showPicker;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        a0 mutableState = this.$showPicker$delegate;
        switch (i) {
            case 0:
                // Stores $valueMinOffset, hides the picker, then calls z0.i_2.a on the captured
                // state.
                this.$store.c(Long.valueOf(this.$valueMinOffset));
                mutableState.setValue(Boolean.FALSE);
                z0.i_2.a((z0.i_2) this.$state);
                return C_2.a;
            default:
                Long selected = this.$store.b();
                // A null selection from the store falls back to $valueMinOffset, so onSelect
                // always receives a value.
                long value = selected != null ? selected.longValue() : this.$valueMinOffset;
                ((Vb.k) this.$state).invoke(Long.valueOf(value));
                mutableState.setValue(Boolean.FALSE);
                return C_2.a;
        }
    }

    public DismissCallback(Vb.k onSelect, J1_2 store, long valueMinOffset, a0 showPicker) {
        this.variant = 1;
        this.$state = onSelect;
        this.$store = store;
        this.$valueMinOffset = valueMinOffset;
        this.$showPicker$delegate = showPicker;
    }
}
