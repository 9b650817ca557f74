/*
 * Exposes a static one-element list holding the featured icon, read from FeaturedIconHolder at
 * class initialization.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.collections.CollectionsKt;

import app.featuredicons.FeaturedIconHolder;

import java.util.List;

public abstract class FeaturedIcons {
    public static final List featuredIcons = CollectionsKt.listOf((ImageVector) FeaturedIconHolder.icon.getValue());
}
