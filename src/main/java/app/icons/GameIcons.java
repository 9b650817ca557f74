/*
 * Publishes a static list of the two game icons, read from the first and then the second holder at
 * class initialization.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.collections.ArraysKt;

import app.gameicons.FirstGameIconHolder;
import app.gameicons.SecondGameIconHolder;

import java.util.List;

public final class GameIcons {
    public static final List gameIcons = ArraysKt.asList(new ImageVector[]{(ImageVector) FirstGameIconHolder.icon.getValue(), (ImageVector) SecondGameIconHolder.icon.getValue()});
}
