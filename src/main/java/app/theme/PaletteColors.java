package app.theme;

import graphics.ColorFactory;
import graphics.Color2;

import text.AnnotatedTextUtil;

import java.util.List;

/**
 * Sixteen fully opaque colors, all with alpha 255.
 */
public abstract class PaletteColors {
    /**
     * Inserting or removing an entry shifts the position of every color after it, so any lookup by
     * index changes.
     */
    public static final List PALETTE = AnnotatedTextUtil.listOf(new Color2[] {
            new Color2(ColorFactory.fromRgba(186, 26, 32, 255)), // #BA1A20
            new Color2(ColorFactory.fromRgba(185, 12, 85, 255)), // #B90C55
            new Color2(ColorFactory.fromRgba(140, 51, 179, 255)), // #8C33B3
            new Color2(ColorFactory.fromRgba(104, 71, 192, 255)), // #6847C0
            new Color2(ColorFactory.fromRgba(71, 85, 182, 255)), // #4755B6
            new Color2(ColorFactory.fromRgba(0, 95, 175, 255)), // #005FAF
            new Color2(ColorFactory.fromRgba(0, 99, 154, 255)), // #00639A
            new Color2(ColorFactory.fromRgba(0, 104, 116, 255)), // #006874
            new Color2(ColorFactory.fromRgba(0, 107, 94, 255)), // #006B5E
            new Color2(ColorFactory.fromRgba(16, 109, 32, 255)), // #106D20
            new Color2(ColorFactory.fromRgba(56, 107, 1, 255)), // #386B01
            new Color2(ColorFactory.fromRgba(95, 98, 0, 255)), // #5F6200
            new Color2(ColorFactory.fromRgba(121, 89, 0, 255)), // #795900
            new Color2(ColorFactory.fromRgba(135, 82, 0, 255)), // #875200
            new Color2(ColorFactory.fromRgba(150, 73, 0, 255)), // #964900
            new Color2(ColorFactory.fromRgba(155, 68, 39, 255))  // #9B4427
    });
}
