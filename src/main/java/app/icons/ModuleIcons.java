/*
 * Publishes a static list of three module icons, read from the first, second and third holders at
 * class initialization; ArraysKt.asList wraps the array, so the list's size stays three.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.collections.ArraysKt;

import app.moduleicons.FirstModuleIconHolder;
import app.moduleicons.SecondModuleIconHolder;
import app.moduleicons.ThirdModuleIconHolder;

import java.util.List;

public final class ModuleIcons {
    public static final List moduleIcons = ArraysKt.asList(new ImageVector[]{(ImageVector) FirstModuleIconHolder.icon.getValue(), (ImageVector) SecondModuleIconHolder.icon.getValue(), (ImageVector) ThirdModuleIconHolder.icon.getValue()});
}
