package app.color;

import B0.u_2;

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
        // Each field is compared through u_2.d rather than ==.
        return u_2.d(this.contentColor, other.contentColor) && u_2.d(this.containerColor, other.containerColor);
    }

    @Override
    public final int hashCode() {
        int i = u_2.m;
        // Computed as contentColor's hash * 31 + containerColor's hash, so swapping the two colors
        // usually changes the hash.
        return Long.hashCode(this.containerColor) + (Long.hashCode(this.contentColor) * 31);
    }

    @Override
    public final String toString() {
        // The label reads IconColor although the class is ColorPair.
        return b0.a_2.l("IconColor(contentColor=", u_2.j(this.contentColor), ", containerColor=", u_2.j(this.containerColor), ")");
    }
}
