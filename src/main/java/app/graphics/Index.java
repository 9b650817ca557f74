/*
 * Immutable row, col and weight triple marked for kotlinx serialization. It exposes its serializer
 * through the static Companion and compares by all three ints.
 */
package app.graphics;

import kotlinx.serialization.Serializable;


import util.HashUtil;

@Serializable
public final class Index {
    /**
     * Companion.serializer() hands out the single IndexSerializer instance.
     */
    public static final IndexCompanion Companion = new IndexCompanion();
    public final int row;
    public final int col;
    public final int weight;

    public Index(int row, int col, int weight) {
        this.row = row;
        this.col = col;
        this.weight = weight;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Index(row=");
        sb.append(this.row);
        sb.append(", col=");
        sb.append(this.col);
        sb.append(", weight=");
        return sb.append(this.weight).append(")").toString();
    }

    public final int hashCode() {
        // The row hash times 31 is combined with col through HashUtil.combineInt, then the weight
        // hash is added.
        return Integer.hashCode(this.weight) + HashUtil.combineInt(this.col, Integer.hashCode(this.row) * 31, 31);
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof Index && this.row == ((Index) o).row && this.col == ((Index) o).col && this.weight == ((Index) o).weight;
    }
}
