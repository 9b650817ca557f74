package app.ui.theme;

import Gb.q_2;

import L.I0_2;

import i0.n_2;
import i0.p0_2;
import i0.s_2;

public abstract class ButtonDefaults {

    public static final ButtonSize smallButtonSize = new ButtonSize(0.8f, 50, 4);
    public static final ButtonSize largeButtonSize = new ButtonSize(0.6f, 50, 4);

    public static final q_2 localButtonSize = L0.c_2.a0(new I0_2(19));

    /**
     * The composer must be an s_2 and the local must hold a ButtonSize, or the casts throw
     * ClassCastException.
     */
    public static ButtonSize currentButtonStyle(n_2 composer) {
        p0_2 local = (p0_2) localButtonSize.getValue();
        return (ButtonSize) ((s_2) composer).k(local);
    }
}
