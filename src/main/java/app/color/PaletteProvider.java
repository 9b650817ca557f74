package app.color;

import Gb.q_2;

import L.I0_2;

import i0.n_2;
import i0.p0_2;
import i0.s_2;

public abstract class PaletteProvider {
    public static final q_2 paletteLazy = L0.c_2.a0(new I0_2(1));

    public static final TonalPalette paletteOf(n_2 composer) {
        p0_2 local = (p0_2) paletteLazy.getValue();
        // Throws ClassCastException if the value read through the composer is not a TonalPalette.
        return (TonalPalette) ((s_2) composer).k(local);
    }
}
