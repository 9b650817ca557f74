package collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator whose next value is produced on demand by computeNext, which either stores a value in
 * nextValue and sets state to 1, or sets state to 2 when there are no more values.
 */
public abstract class LazyIterator<T> implements Iterator<T> {
    // 0: not computed yet, 1: nextValue is ready, 2: done, 3: computeNext is running or failed
    public int state;
    public Object nextValue;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        if (this.state == 3) {
            throw new IllegalStateException("computeNext did not finish");
        }
        if (this.state == 0) {
            this.state = 3;
            computeNext();
            if (this.state == 3) {
                throw new IllegalStateException("computeNext set no state");
            }
        }
        return this.state == 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        T value = (T) this.nextValue;
        this.nextValue = null;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
