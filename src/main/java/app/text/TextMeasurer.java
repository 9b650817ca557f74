/*
 * Computes a size for a given line count by measuring sample text once and caching two heights:
 * one line, and the extra height each further line adds. The height for any line count is derived
 * from these cached values and kept within the incoming constraints.
 */
package app.text;

import e1.F_2;
import e1.P_2;

import r1.m_2;

public final class TextMeasurer {
    public static TextMeasurer sharedInstance;
    public float baseline;
    public final m_2 density;
    public final i1.d_2 fontLoader;
    public final P_2 fontFamily;
    public float lineSpacing;
    public final r1.d_2 layoutDirection;
    public final P_2 resolvedFamily;

    public TextMeasurer(m_2 density, P_2 fontFamily, r1.d_2 layoutDirection, i1.d_2 fontLoader) {
        this.density = density;
        this.fontFamily = fontFamily;
        this.layoutDirection = layoutDirection;
        this.fontLoader = fontLoader;
        this.resolvedFamily = F_2.h(fontFamily, density);
        // NaN marks both cached heights as not yet measured; getOffset fills them on first use.
        this.lineSpacing = Float.NaN;
        this.baseline = Float.NaN;
    }

    public final long getOffset(int lines, long constraints) {
        float f = this.baseline;
        float f2 = this.lineSpacing;
        boolean naN = Float.isNaN(f);
        int height = 0;
        // Measure the one-line height and the extra height of a second line once, then cache them
        if (naN || Float.isNaN(f2)) {
            f = F_2.a(TextConstants.sampleChar, this.resolvedFamily, r1.b_2.b(0, 0, 15), this.layoutDirection, this.fontLoader, 1, 96).b();
            f2 = F_2.a(TextConstants.sampleTwoLines, this.resolvedFamily, r1.b_2.b(0, 0, 15), this.layoutDirection, this.fontLoader, 2, 96).b() - f;
            this.baseline = f;
            this.lineSpacing = f2;
        }
        // For example, baseline 20, lineSpacing 18 and three lines give round(18 * 2 + 20) = 56,
        // which is then capped at maxHeight; a negative result becomes 0.
        if (lines != 1) {
            int round = Math.round(f2 * (lines - 1) + f);
            if (round >= 0) {
                height = round;
            }
            int maxHeight = r1.a_2.g(constraints);
            if (height > maxHeight) {
                height = maxHeight;
            }
        } else {
            // A single line skips the measured heights and takes its height directly from the
            // constraints.
            height = r1.a_2.i(constraints);
        }
        int maxHeight = r1.a_2.g(constraints);
        return r1.b_2.a(r1.a_2.j(constraints), r1.a_2.h(constraints), height, maxHeight);
    }
}
