/*
 * Splits a count plus one into its highest power of two and the bits below it, and hands itself to
 * LevelIterator.
 */
package tree;

import java.util.Iterator;

public final class LevelIterable implements Iterable {
    public final int level;
    public final long bits;

    public LevelIterable(int i) {
        // For an input of 5, size 6 gives level 2 and bits 2.
        int size = i + 1;
        this.level = (int) Math.floor(Math.log(size) / Math.log(2.0d));
        // bits of size + 1 below its highest set bit
        this.bits = (((long) Math.pow(2.0d, this.level)) - 1) & ((long) size);
    }

    @Override
    public final Iterator iterator() {
        return new LevelIterator(this);
    }
}
