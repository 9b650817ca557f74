/*
 * Four corner radii stored as eight floats in the order top-left, top-right, bottom-right,
 * bottom-left. Each corner fills two adjacent slots with the same value. clone and toString read
 * only the even slots, while equality and hashing use all eight.
 */
package app.graphics;

import java.util.Arrays;

public final class Corners {
    /**
     * Corner k occupies slots 2k and 2k+1. The paired layout gives each corner a value for both
     * axes.
     */
    public final float[] values = new float[8];

    public Corners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.values[0] = topLeft;
        this.values[1] = topLeft;
        this.values[2] = topRight;
        this.values[3] = topRight;
        this.values[4] = bottomRight;
        this.values[5] = bottomRight;
        this.values[6] = bottomLeft;
        this.values[7] = bottomLeft;
    }

    public final Object clone() {
        return new Corners(this.values[0], this.values[2], this.values[4], this.values[6]);
    }

    public final String toString() {
        return "TL: " + this.values[0] + " TR: " + this.values[2] + " BR: " + this.values[4] + " BL: " + this.values[6];
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof Corners && Arrays.equals(this.values, ((Corners) other).values);
    }

    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }
}
