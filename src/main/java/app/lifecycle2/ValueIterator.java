/*
 * Iterates the nodes of a NodeGroup by position in its IndexedArray. remove detaches the current
 * node by clearing its parent, marks its slot DELETED and flags the array as holding garbage.
 * remove is allowed once per next.
 */
package app.lifecycle2;

import collection.ArraySentinels;
import collection.IndexedArray;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.IteratorMarker;

import model.Node;

public final class ValueIterator implements Iterator, IteratorMarker {
    public final NodeGroup owner;
    /**
     * Starts at -1, before the first slot, because next pre-increments.
     */
    public int index;
    public boolean canRemove;

    public ValueIterator(NodeGroup data) {
        this.owner = data;
        this.index = -1;
    }

    @Override public final boolean hasNext() {
        // Size is read on every call rather than cached.
        return this.index + 1 < ((IndexedArray) this.owner.nodes).size();
    }

    @Override public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        this.canRemove = true;
        return (Node) (((IndexedArray) this.owner.nodes).valueAt(++this.index));
    }

    @Override public final void remove() {
        if (!this.canRemove) throw new IllegalStateException("You must call next() before you can remove an element");
        IndexedArray u = (IndexedArray) this.owner.nodes;
        ((Node) u.valueAt(this.index)).parent = null;
        int i = this.index;
        // Mark the slot as deleted and flag the array for cleanup
        if (u.values[i] != ArraySentinels.DELETED) {
            u.values[i] = ArraySentinels.DELETED;
            u.hasGarbage = true;
        }
        // Stepping back makes the following next() ask valueAt for position i again.
        this.index--;
        this.canRemove = false;
    }
}
