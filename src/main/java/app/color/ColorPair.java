/*
 * Immutable value holding two packed color longs, a content color and a container color. Two pairs
 * are equal when both fields match, and the text form prints each color through
 * ColorValues.colorText.
 */
package app.color;


public final class ColorPair {
    public final long contentColor;
    public final long containerColor;

    public ColorPair(long contentColor, long containerColor) {
        this.contentColor = contentColor;
        this.containerColor = containerColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPair)) {
            return false;
        }
        ColorPair other = (ColorPair) obj;
        return this.contentColor == other.contentColor && this.containerColor == other.containerColor;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields so that swapping the two colors usually changes the hash. Equal pairs
        // always hash alike because equals compares the same two fields.
        return Long.hashCode(this.containerColor) + (Long.hashCode(this.contentColor) * 31);
    }

    @Override
    public final String toString() {
        return "IconColor(contentColor=" + ColorValues.colorText(this.contentColor) + ", containerColor=" + ColorValues.colorText(this.containerColor) + ")";
    }
}
