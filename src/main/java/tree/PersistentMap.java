package tree;

import keys.LookupKey;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Sorted map whose put and remove return a new map and leave this one unchanged. Iteration runs
 * over the keys in comparator order.
 */
public abstract class PersistentMap implements Iterable {
    public abstract boolean contains(Object key);

    public abstract Object get(LookupKey key);

    public abstract Comparator comparator();

    public abstract boolean isEmpty();

    @Override
    public abstract Iterator iterator();

    public abstract Object firstKey();

    public abstract Object lastKey();

    public abstract PersistentMap put(Object key, Object value);

    /**
     * Keys from the first one not below key, in order.
     */
    public abstract Iterator iteratorFrom(Object key);

    public abstract PersistentMap remove(Object key);

    public abstract int size();
}
