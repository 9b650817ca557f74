/*
 * Defines one shared, fixed list of sixteen fully opaque colours, each built with
 * ColorFactory.fromRgba from red, green and blue components.
 */
package app.theme;

import graphics.ColorFactory;
import androidx.compose.ui.graphics.Color;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class PaletteColors {
    /**
     * The entries run from red through pink, purple, blue, teal, green and olive to amber and
     * orange. Any code that picks a colour by its position depends on this order. Every entry has
     * alpha 255, so all the colours are fully opaque. The list is built once, when the class is
     * loaded.
     */
    public static final List<Color> colors = CollectionsKt.listOf(new Color[] {
            ColorFactory.fromRgba(186, 26, 32, 255), // #BA1A20
            ColorFactory.fromRgba(185, 12, 85, 255), // #B90C55
            ColorFactory.fromRgba(140, 51, 179, 255), // #8C33B3
            ColorFactory.fromRgba(104, 71, 192, 255), // #6847C0
            ColorFactory.fromRgba(71, 85, 182, 255), // #4755B6
            ColorFactory.fromRgba(0, 95, 175, 255), // #005FAF
            ColorFactory.fromRgba(0, 99, 154, 255), // #00639A
            ColorFactory.fromRgba(0, 104, 116, 255), // #006874
            ColorFactory.fromRgba(0, 107, 94, 255), // #006B5E
            ColorFactory.fromRgba(16, 109, 32, 255), // #106D20
            ColorFactory.fromRgba(56, 107, 1, 255), // #386B01
            ColorFactory.fromRgba(95, 98, 0, 255), // #5F6200
            ColorFactory.fromRgba(121, 89, 0, 255), // #795900
            ColorFactory.fromRgba(135, 82, 0, 255), // #875200
            ColorFactory.fromRgba(150, 73, 0, 255), // #964900
            ColorFactory.fromRgba(155, 68, 39, 255)  // #9B4427
    });
}
