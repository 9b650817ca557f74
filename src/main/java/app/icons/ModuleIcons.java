package app.icons;

import H0.f_2;

import L0.c_2;

import app.moduleicons.FirstModuleIconHolder;
import app.moduleicons.SecondModuleIconHolder;
import app.moduleicons.ThirdModuleIconHolder;

import java.util.List;

/**
 * The list follows the array order: first, second, then third module holder at indexes 0 to 2.
 */
public final class ModuleIcons {
    public static final List moduleIcons = c_2.d0(new f_2[]{(f_2) FirstModuleIconHolder.icon.getValue(), (f_2) SecondModuleIconHolder.icon.getValue(), (f_2) ThirdModuleIconHolder.icon.getValue()});
}
