/*
 * FileNode subtype for directories; it adds nothing beyond the base file.
 */
package io.walk;

import java.io.File;

public abstract class DirectoryNode extends FileNode {
    public DirectoryNode(File file) {
        super(file);
    }
}
