/*
 * Mutable rectangle with float edges that reports width, height and centers. copy builds a new
 * rectangle, taking each edge either from a source rectangle or from a given value. Equality and
 * hashing compare all four edges.
 */
package app.graphics;

import util.HashUtil;

public final class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Bounds() {
        this(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * For example, mask 5 sets bits 1 and 4, so left and right come from source while top and
     * bottom come from the arguments.
     */
    public static Bounds copy(Bounds source, float left, float top, float right, float bottom, int mask) {
        // Each set bit in mask keeps the matching value of source instead of the given one
        float newLeft = (mask & 1) != 0 ? source.left : left;
        float newTop = (mask & 2) != 0 ? source.top : top;
        float newRight = (mask & 4) != 0 ? source.right : right;
        float newBottom = (mask & 8) != 0 ? source.bottom : bottom;
        return new Bounds(newLeft, newTop, newRight, newBottom);
    }

    /**
     * Edge order is not enforced, so the width is negative when right is less than left; height
     * behaves the same way.
     */
    public final float width() {
        return this.right - this.left;
    }

    public final float height() {
        return this.bottom - this.top;
    }

    public final float centerX() {
        return (this.left + this.right) * 0.5f;
    }

    public final float centerY() {
        return (this.top + this.bottom) * 0.5f;
    }

    public final String toString() {
        return "Bounds(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }

    public final int hashCode() {
        // Left, top and right are folded in with HashUtil.combineFloat and multiplier 31, and the
        // hash of bottom is added last.
        return Float.hashCode(this.bottom) + HashUtil.combineFloat(this.right, HashUtil.combineFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
     * Float.hashCode values used in hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof Bounds) &&
                Float.compare(this.left, ((Bounds) other).left) == 0 &&
                Float.compare(this.top, ((Bounds) other).top) == 0 &&
                Float.compare(this.right, ((Bounds) other).right) == 0 &&
                Float.compare(this.bottom, ((Bounds) other).bottom) == 0;
    }
}
