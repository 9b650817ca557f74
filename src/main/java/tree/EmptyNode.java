/*
 * A single shared sentinel stands for every empty subtree, so tree code can call methods on any
 * child without null checks.
 */
package tree;

import java.util.Comparator;

/**
 * The empty subtree: black, size 0, its own left and right child.
 */
public final class EmptyNode implements TreeNode {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
    }

    @Override
    public final Object getKey() {
        return null;
    }

    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final TreeNode getLeft() {
        // Returns itself, so walking past a leaf stays on the sentinel instead of reaching null.
        return this;
    }

    @Override
    public final TreeNode getRight() {
        return this;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final TreeNode min() {
        // The minimum and maximum of nothing are the sentinel itself; its key is null, so check
        // isEmpty before reading it.
        return this;
    }

    @Override
    public final TreeNode max() {
        return this;
    }

    /**
     * A new key always enters the tree as a red leaf.
     */
    @Override
    public final TreeNode insert(Object key, Object value, Comparator comparator) {
        return new RedNode(key, value, null, null);
    }

    @Override
    public final TreeNode remove(Object key, Comparator comparator) {
        // Removing from an empty subtree gives it back unchanged, whether or not the key was ever
        // present.
        return this;
    }

    @Override
    public final TreeNode create(int color, RedBlackNode left, RedBlackNode right) {
        // Colour and children are ignored, so an empty subtree always stays the shared sentinel.
        return this;
    }
}
