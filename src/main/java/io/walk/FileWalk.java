package io.walk;

import java.io.File;
import java.util.Iterator;

/**
 * Every file and directory under root, root included, in the given order.
 */
public final class FileWalk implements Iterable<File> {
    public final Object root;
    public final Object direction;

    public FileWalk(File root, WalkOrder direction) {
        this.root = root;
        this.direction = direction;
    }

    @Override
    public final Iterator<File> iterator() {
        return new FileTreeWalker(this);
    }
}
