package app.ui.theme;

import Gb.q_2;

import L.I0_2;

import i0.n_2;
import i0.p0_2;
import i0.s_2;

public abstract class SpacingDefaults {

    /**
     * Each step doubles the previous one: 4, 8, 16, 32, 64.
     */
    public static final Spacing defaultSpacing = new Spacing(4, 8, 16, 32, 64);

    public static final q_2 localSpacing = L0.c_2.a0(new I0_2(21));

    /**
     * Throws ClassCastException if the composer is not an s_2 or the local does not hold a
     * Spacing.
     */
    public static Spacing currentSpacing(n_2 composer) {
        p0_2 local = (p0_2) localSpacing.getValue();
        return (Spacing) ((s_2) composer).k(local);
    }
}
