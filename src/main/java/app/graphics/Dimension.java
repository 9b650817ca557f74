package app.graphics;

/**
 * Immutable float width and height pair whose equality and hash go through Float.compare and
 * Float.hashCode.
 */
public final class Dimension {
    public final float width;
    public final float height;

    public Dimension(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final String toString() {
        return "Dimension(width=" + this.width + ", height=" + this.height + ")";
    }

    public final int hashCode() {
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    /**
     * Float.compare makes NaN equal to itself and 0.0 unequal to -0.0, matching hashCode.
     */
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof Dimension && Float.compare(this.width, ((Dimension) o).width) == 0 && Float.compare(this.height, ((Dimension) o).height) == 0;
    }
}
