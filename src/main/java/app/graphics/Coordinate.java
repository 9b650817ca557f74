/*
 * Immutable float point whose equality and hash compare x and y through Float.compare and
 * Float.hashCode.
 */
package app.graphics;

public final class Coordinate {
    public final float x;
    public final float y;

    public Coordinate(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final String toString() {
        return "Coordinate(x=" + this.x + ", y=" + this.y + ")";
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    /**
     * Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, consistent with hashCode.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof Coordinate && Float.compare(this.x, ((Coordinate) o).x) == 0 && Float.compare(this.y, ((Coordinate) o).y) == 0;
    }
}
