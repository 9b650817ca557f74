package app.ui.theme;

import e1.P_2;

import app.ui.callbacks.g6_2;

import f3.t_2;

public abstract class TextStyles {

    public static final g6_2 defaultTextStyle;

    static {
        i1.k color = i1.k.c;

        long fontSize = t_2.m(16);

        // Line height 24 against font size 16 gives a 1.5 ratio; change both together to keep it.
        long lineHeight = t_2.m(24);

        long letterSpacing = t_2.l(0.5);

        P_2 textStyle = new P_2(
                (long) 0,
                fontSize,
                color,
                letterSpacing,
                0,
                lineHeight,
                16645977
        );

        defaultTextStyle = new g6_2(textStyle, 32255);
    }
}
