/*
 * Wraps one packed Compose color long with value equality and renders it through
 * ColorValues.colorText.
 */
package app.ui.theme;

import app.color.ColorValues;

public final class CustomColors {

    public final long lineGraphGrayColor;

    public CustomColors(long lineGraphGrayColor) {
        this.lineGraphGrayColor = lineGraphGrayColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomColors)) return false;

        CustomColors that = (CustomColors) other;
        // Compares the raw packed longs bit for bit, which agrees with the Long.hashCode below.
        return lineGraphGrayColor == that.lineGraphGrayColor;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(lineGraphGrayColor);
    }

    @Override
    public final String toString() {
        return "CustomColors(lineGraphGrayColor=" + ColorValues.colorText(lineGraphGrayColor) + ")";
    }
}
