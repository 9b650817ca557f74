package app.ui.theme;

import B0.u_2;

import Gb.q_2;

import L.I0_2;

public abstract class CustomColorsDefaults {

    /**
     * Both defaults hold u_2.c, so light and dark compare equal.
     */
    public static final CustomColors lightCustomColors = new CustomColors(u_2.c);
    public static final CustomColors darkCustomColors = new CustomColors(u_2.c);

    public static final q_2 localCustomColors = L0.c_2.a0(new I0_2(17));

}
