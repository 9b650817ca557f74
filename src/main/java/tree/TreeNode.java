package tree;

import java.util.Comparator;

/**
 * Node of a persistent red-black tree. Colours: 1 is red, 2 is black. An empty subtree is
 * EmptyNode.INSTANCE, never null.
 */
public interface TreeNode {
    Object getKey();

    Object getValue();

    TreeNode getLeft();

    TreeNode getRight();

    boolean isEmpty();

    boolean isRed();

    int size();

    TreeNode min();

    TreeNode max();

    TreeNode insert(Object key, Object value, Comparator comparator);

    TreeNode remove(Object key, Comparator comparator);

    /**
     * Copy with the given colour; null children keep the current ones.
     */
    TreeNode create(int color, RedBlackNode left, RedBlackNode right);
}
