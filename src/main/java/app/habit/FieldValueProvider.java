package app.habit;

import i0.e0_2;
import i0.f0_2;
import i0.g0_2;

public final class FieldValueProvider implements Vb.a_2 {
    public final int variant;
    public final PreciseLogState $state;

    public FieldValueProvider(PreciseLogState preciseLogState, int i) {
        this.variant = i;
        this.$state = preciseLogState;
    }

    @Override
    public final Object invoke() {
        // Variant 2 holds whether a comment exists, not the comment text. Any variant above 4
        // yields the quantity.
        switch (this.variant) {
            case 0:
                return new g0_2(this.$state.date);
            case 1:
                return i0.b_2.u(this.$state.comment);
            case 2:
                return i0.b_2.u(this.$state.comment != null);
            case 3:
                return new f0_2(this.$state.hour);
            case 4:
                return new f0_2(this.$state.minute);
            default:
                return new e0_2(this.$state.quantity);
        }
    }
}
