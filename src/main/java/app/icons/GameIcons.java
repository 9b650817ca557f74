package app.icons;

import H0.f_2;

import L0.c_2;

import app.gameicons.FirstGameIconHolder;
import app.gameicons.SecondGameIconHolder;

import java.util.List;

/**
 * The list follows the array order: first game holder at index 0, second at index 1.
 */
public final class GameIcons {
    public static final List gameIcons = c_2.d0(new f_2[]{(f_2) FirstGameIconHolder.icon.getValue(), (f_2) SecondGameIconHolder.icon.getValue()});
}
