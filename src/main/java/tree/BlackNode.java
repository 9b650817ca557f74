/*
 * Black node of the persistent red-black tree. It reports colour 2 and returns changed copies
 * instead of altering itself.
 */
package tree;

public final class BlackNode extends RedBlackNode {
    public BlackNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final int color() {
        return 2;
    }

    @Override
    public final int size() {
        // Counted again on each call; empty children give 0, so a leaf is 1.
        return this.left.size() + 1 + this.right.size();
    }

    /**
     * Null arguments keep this node's key, value or child.
     */
    @Override
    public final RedBlackNode withKeyValueChildren(Object key, Object value, TreeNode left, TreeNode right) {
        // Since null means "keep", a copy can never set a key or value to null.
        return new BlackNode(key == null ? this.key : key, value == null ? this.value : value,
                left == null ? this.left : left, right == null ? this.right : right);
    }
}
