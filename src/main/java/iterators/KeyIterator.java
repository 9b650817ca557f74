package iterators;

import tree.TreeNode;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * In-order walk over the keys of a tree, starting at the first key that is not below startKey (at
 * the smallest key when startKey is null). The stack holds the nodes still to be returned on the
 * path down to the next key.
 */
public final class KeyIterator implements Iterator<Object> {
    private final ArrayDeque<TreeNode> stack = new ArrayDeque<>();

    public KeyIterator(TreeNode root, Object startKey, Comparator comparator) {
        TreeNode node = root;
        while (!node.isEmpty()) {
            int compare = startKey == null ? 1 : comparator.compare(node.getKey(), startKey);
            if (compare < 0) {
                node = node.getRight();
            } else if (compare == 0) {
                this.stack.push(node);
                break;
            } else {
                this.stack.push(node);
                node = node.getLeft();
            }
        }
    }

    @Override
    public boolean hasNext() {
        return !this.stack.isEmpty();
    }

    @Override
    public Object next() {
        if (this.stack.isEmpty()) {
            throw new NoSuchElementException();
        }
        TreeNode node = this.stack.pop();
        for (TreeNode next = node.getRight(); !next.isEmpty(); next = next.getLeft()) {
            this.stack.push(next);
        }
        return node.getKey();
    }
}
