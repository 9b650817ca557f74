/*
 * Node for a root that is a plain file: the first nextFile call returns the base file, and later
 * calls return null.
 */
package io.walk;

import java.io.File;

public final class SingleFileNode extends FileNode {
    public boolean visited;

    public SingleFileNode(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (this.visited) {
            return null;
        }
        this.visited = true;
        return baseFile;
    }
}
