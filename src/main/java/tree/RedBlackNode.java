/*
 * Node of a left-leaning red-black tree that changes by copying. insert and remove descend by
 * comparator, rebuild each node on the path with the changed child, and call balance on the way
 * back up. Colours travel as ints: 1 builds a RedNode and any other value a BlackNode. Subclasses
 * supply color and withKeyValueChildren. Children are never null, because missing ones become the
 * shared EmptyNode.
 */
package tree;

import java.util.Comparator;

public abstract class RedBlackNode implements TreeNode {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public final TreeNode right;

    public RedBlackNode(Object obj, Object obj2, TreeNode treeNode, TreeNode treeNode2) {
        this.key = obj;
        this.value = obj2;
        EmptyNode emptyNode = EmptyNode.INSTANCE;
        if (treeNode == null) {
            treeNode = emptyNode;
        }
        this.left = treeNode;
        this.right = treeNode2 == null ? emptyNode : treeNode2;
    }

    @Override
    public final TreeNode getLeft() {
        return this.left;
    }

    @Override
    public final TreeNode insert(Object obj, Object obj2, Comparator comparator) {
        RedBlackNode treeNode = this;
        RedBlackNode withKeyValueChildren;
        // An equal key replaces the key and value on this node instead of adding a new one, so a
        // key is never stored twice.
        int compare = comparator.compare(obj, this.key);
        if (compare < 0) {
            withKeyValueChildren = treeNode.withKeyValueChildren(null, null, treeNode.left.insert(obj, obj2, comparator), null);
        } else {
            if (compare == 0) {
                withKeyValueChildren = treeNode.withKeyValueChildren(obj, obj2, null, null);
            } else {
                withKeyValueChildren = treeNode.withKeyValueChildren(null, null, null, treeNode.right.insert(obj, obj2, comparator));
            }
        }
        return withKeyValueChildren.balance();
    }

    @Override
    public final TreeNode getRight() {
        return this.right;
    }

    @Override
    public final TreeNode create(int i, RedBlackNode redBlackNode, RedBlackNode redBlackNode2) {
        return withChildren(i, redBlackNode, redBlackNode2);
    }

    @Override
    public final TreeNode remove(Object obj, Comparator comparator) {
        RedBlackNode rotateRight;
        RedBlackNode removeMin;
        if (comparator.compare(obj, this.key) < 0) {
            // Before going left, a black left child with a black left grandchild is fixed by
            // rotateRightLeft, so the path down carries a red node that the removal can take.
            rotateRight = (this.left.isEmpty() || this.left.isRed() || this.left.getLeft().isRed()) ? this : rotateRightLeft();
            removeMin = rotateRight.withKeyValueChildren(null, null, rotateRight.left.remove(obj, comparator), null);
        } else {
            // A red left child is rotated to the right, so the search can continue rightward with
            // a red link.
            if (this.left.isRed()) {
                rotateRight = rotateRight();
            } else {
                rotateRight = this;
            }
            // If the right child and its left child are both black, colours are flipped. If that
            // leaves two reds on the left, the node is rotated right and the colours are flipped
            // back, which gives the right side a red node.
            if (!rotateRight.right.isEmpty() && !rotateRight.right.isRed() && !rotateRight.right.getLeft().isRed()) {
                rotateRight = rotateRight.rotateLeft();
                if (rotateRight.left.getLeft().isRed()) {
                    rotateRight = rotateRight.rotateRight().rotateLeft();
                }
            }
            if (comparator.compare(obj, rotateRight.key) == 0) {
                // A match with nothing to its right is dropped by returning the empty node.
                if (rotateRight.right.isEmpty()) {
                    return EmptyNode.INSTANCE;
                }
                // Otherwise the match takes the key and value of the smallest node in its right
                // subtree, and that node is removed with removeMin.
                TreeNode min = rotateRight.right.min();
                rotateRight = rotateRight.withKeyValueChildren(min.getKey(), min.getValue(), null, ((RedBlackNode) rotateRight.right).removeMin());
            }
            removeMin = rotateRight.withKeyValueChildren(null, null, null, rotateRight.right.remove(obj, comparator));
        }
        return removeMin.balance();
    }

    @Override
    public final TreeNode min() {
        if (this.left.isEmpty()) {
            return this;
        }
        return this.left.min();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final TreeNode max() {
        if (this.right.isEmpty()) {
            return this;
        }
        return this.right.max();
    }

    // Flips the colour of this node and of both children.
    public final RedBlackNode rotateLeft() {
        TreeNode treeNode = this.left;
        // withChildren reads 2 as black and 1 as red, so isRed()?2:1 inverts each colour; a black
        // node with two red children becomes red with two black ones.
        treeNode = treeNode.create(treeNode.isRed() ? 2 : 1, null, null);
        TreeNode treeNode2 = this.right;
        return withChildren(isRed() ? 2 : 1, treeNode, treeNode2.create(treeNode2.isRed() ? 2 : 1, null, null));
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public final RedBlackNode withChildren(int i, TreeNode treeNode, TreeNode treeNode2) {
        // Null arguments keep the current children, so withChildren(2, null, null) gives a black
        // copy of this node with the same subtrees.
        if (treeNode == null) {
            treeNode = this.left;
        }
        if (treeNode2 == null) {
            treeNode2 = this.right;
        }
        Object obj = this.key;
        Object obj2 = this.value;
        if (i == 1) {
            return new RedNode(obj, obj2, treeNode, treeNode2);
        }
        return new BlackNode(obj, obj2, treeNode, treeNode2);
    }

    public abstract RedBlackNode withKeyValueChildren(Object obj, Object obj2, TreeNode treeNode, TreeNode treeNode2);

    public final RedBlackNode balance() {
        RedBlackNode redBlackNode = this;
        // The three fixes run in this order because each can set up the next. Lifting a red right
        // child can leave two reds in a row on the left; rotating those right leaves both children
        // red; the flip then clears them.
        if (redBlackNode.right.isRed() && !redBlackNode.left.isRed()) {
            // rotate the red right child up into this position
            RedBlackNode newLeft = withChildren(1, null, ((RedBlackNode) this.right).left);
            redBlackNode = (RedBlackNode) this.right.create(color(), newLeft, null);
        }
        if (redBlackNode.left.isRed() && redBlackNode.left.getLeft().isRed()) {
            redBlackNode = redBlackNode.rotateRight();
        }
        if (redBlackNode.left.isRed() && redBlackNode.right.isRed()) {
            return redBlackNode.rotateLeft();
        }
        return redBlackNode;
    }

    public abstract int color();

    public void setLeft(RedBlackNode redBlackNode) {
        this.left = redBlackNode;
    }

    public final RedBlackNode rotateRightLeft() {
        // rotateLeft here flips colours. If the right child's left is then red, the right child is
        // rotated right, this node is rotated left and the colours flip again, which moves a red
        // node into the left subtree.
        RedBlackNode rotateLeft = rotateLeft();
        if (rotateLeft.right.getLeft().isRed()) {
            rotateLeft = rotateLeft.withKeyValueChildren(null, null, null, (TreeNode) ((RedBlackNode) rotateLeft.right).rotateRight());
            RedBlackNode newLeft = rotateLeft.withChildren(1, null, ((RedBlackNode) rotateLeft.right).left);
            rotateLeft = ((RedBlackNode) rotateLeft.right.create(rotateLeft.color(), newLeft, null)).rotateLeft();
        }
        return rotateLeft;
    }

    public final TreeNode removeMin() {
        // With no left child, this node holds the smallest key and is replaced by the empty node.
        if (this.left.isEmpty()) {
            return EmptyNode.INSTANCE;
        }
        RedBlackNode rotateRightLeft = (this.left.isRed() || this.left.getLeft().isRed()) ? this : rotateRightLeft();
        return rotateRightLeft.withKeyValueChildren(null, null, (TreeNode) ((RedBlackNode) rotateRightLeft.left).removeMin(), null).balance();
    }

    public final RedBlackNode rotateRight() {
        RedBlackNode redBlackNode = (RedBlackNode) this.left;
        // The left child rises and takes this node's colour. This node becomes its red right
        // child, keeping its own right subtree and taking the old left child's right subtree as
        // its left.
        return (RedBlackNode) this.left.create(color(), null, withChildren(1, redBlackNode.right, null));
    }
}
