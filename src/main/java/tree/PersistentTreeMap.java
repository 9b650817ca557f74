/*
 * Sorted map backed by a red-black tree with a final root. put and remove build a new root and
 * wrap it in a new map that shares the comparator, so this map keeps its root. Lookups walk down
 * from the root using the comparator. Iteration goes through KeyIterator, starting either at the
 * first key or at a given one.
 */
package tree;

import iterators.KeyIterator;

import keys.LookupKey;

import java.util.Comparator;
import java.util.Iterator;

public final class PersistentTreeMap extends PersistentMap {
    public final Comparator comparator;
    public final TreeNode root;

    public PersistentTreeMap(TreeNode treeNode, Comparator comparator) {
        this.root = treeNode;
        this.comparator = comparator;
    }

    public final TreeNode findNode(Object obj) {
        TreeNode treeNode = this.root;
        // Keys that compare as equal count as found, so the comparator decides identity, not
        // equals. Reaching an empty node means the key is absent, and the method returns null.
        while (!treeNode.isEmpty()) {
            int compare = this.comparator.compare(obj, treeNode.getKey());
            if (compare < 0) {
                treeNode = treeNode.getLeft();
            } else if (compare == 0) {
                return treeNode;
            } else {
                treeNode = treeNode.getRight();
            }
        }
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        return findNode(obj) != null;
    }

    @Override
    public final Object get(LookupKey key) {
        TreeNode findNode = findNode(key);
        if (findNode != null) {
            return findNode.getValue();
        }
        return null;
    }

    @Override
    public final Comparator comparator() {
        return this.comparator;
    }

    @Override
    public final boolean isEmpty() {
        return this.root.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.root, null, this.comparator);
    }

    @Override
    public final Object firstKey() {
        return this.root.min().getKey();
    }

    @Override
    public final Object lastKey() {
        return this.root.max().getKey();
    }

    @Override
    public final PersistentMap put(Object obj, Object obj2) {
        // The insert result is repainted with colour 2 (black), so the root is black after every
        // put.
        return new PersistentTreeMap(((RedBlackNode) this.root.insert(obj, obj2, this.comparator)).withChildren(2, null, null), this.comparator);
    }

    @Override
    public final Iterator iteratorFrom(Object obj) {
        return new KeyIterator(this.root, obj, this.comparator);
    }

    @Override
    public final PersistentMap remove(Object obj) {
        // An absent key returns this same map, so no tree is rebuilt.
        if (!contains(obj)) {
            return this;
        }
        return new PersistentTreeMap(this.root.remove(obj, this.comparator).create(2, null, null), this.comparator);
    }

    @Override
    public final int size() {
        return this.root.size();
    }
}
