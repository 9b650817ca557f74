/*
 * Walks a file tree lazily by keeping a stack of nodes and asking the top node for its next file.
 * The constructor seeds the stack with a directory node or a single-file node. If the root is
 * neither a directory nor a file, the walk ends at once. computeNext pops nodes that are used up
 * and pushes a new node for each subdirectory it meets. It publishes the first file it can return.
 */
package io.walk;

import collections.LazyIterator;

import errors.UnexpectedCaseException;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeWalker extends LazyIterator {
    public final FileWalk walk;
    public final ArrayDeque<FileNode> stack;

    public FileTreeWalker(FileWalk walk) {
        this.walk = walk;
        stack = new ArrayDeque<>();
        boolean directory = ((File) walk.root).isDirectory();
        File root = (File) walk.root;
        if (directory) {
            stack.push(createNode(root));
            return;
        }
        if (root.isFile()) {
            stack.push(new SingleFileNode(root));
            return;
        }
        // This is the same state that computeNext sets when the stack runs dry, so a root that is
        // neither a directory nor a file, such as a missing path, yields nothing.
        this.state = 2;
    }

    @Override
    public final void computeNext() {
        File file;
        while (true) {
            ArrayDeque<FileNode> stack = this.stack;
            FileNode fileNodePeek = stack.peek();
            if (fileNodePeek == null) {
                file = null;
                break;
            }
            file = fileNodePeek.nextFile();
            if (file == null) {
                stack.pop();
                continue;
            }
            // A directory is returned only when it is the node's own base file, which is how a
            // directory itself appears in the walk. Any other directory is entered instead of
            // being returned.
            if (file.equals(fileNodePeek.baseFile) || !file.isDirectory()) {
                break;
            }
            // Once the stack holds Integer.MAX_VALUE nodes, a subdirectory is returned as a plain
            // entry and is not entered.
            if (stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            stack.push(createNode(file));
        }
        if (file != null) {
            this.nextValue = file;
            this.state = 1;
            return;
        }
        this.state = 2;
    }

    public final DirectoryNode createNode(File file) {
        // Direction ordinal 0 creates a pre-order node and 1 a post-order node; any other ordinal
        // throws.
        int ordinal = ((WalkOrder) this.walk.direction).ordinal();
        if (ordinal == 0) {
            return new PreOrderDirectoryNode(this, file);
        }
        if (ordinal == 1) {
            return new PostOrderDirectoryNode(this, file);
        }
        throw new UnexpectedCaseException(0);
    }
}
