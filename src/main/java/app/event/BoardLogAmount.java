/*
 * Immutable holder for one float amount, with equality, hashing and a "BoardLogAmount(value=...)"
 * string all based on that value.
 */
package app.event;

public final class BoardLogAmount {
    public final float value;

    public BoardLogAmount(float f) {
        this.value = f;
    }

    /**
     * Float.compare makes NaN equal to NaN but 0.0f unequal to -0.0f, which agrees with the
     * Float.hashCode used below.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof BoardLogAmount) && Float.compare(this.value, ((BoardLogAmount) obj).value) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BoardLogAmount(value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
