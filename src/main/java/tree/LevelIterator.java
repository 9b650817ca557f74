package tree;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the levels of a LevelIterable from the highest (level - 1) down to 0. Each step tells the
 * size of a complete subtree at that level (2 to the power of the level) and whether the
 * matching bit of bits is set.
 */
public final class LevelIterator implements Iterator<LevelIterator.Level> {
    public static final class Level {
        public final int size;
        public final boolean bitSet;

        public Level(int size, boolean bitSet) {
            this.size = size;
            this.bitSet = bitSet;
        }
    }

    private final LevelIterable levels;
    private int current;

    public LevelIterator(LevelIterable levels) {
        this.levels = levels;
        this.current = levels.level - 1;
    }

    @Override
    public boolean hasNext() {
        return this.current >= 0;
    }

    @Override
    public Level next() {
        if (this.current < 0) {
            throw new NoSuchElementException();
        }
        int level = this.current--;
        return new Level(1 << level, ((this.levels.bits >> level) & 1) != 0);
    }
}
