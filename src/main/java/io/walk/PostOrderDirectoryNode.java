/*
 * Walks one directory bottom-up for a tree walker: the listing is read lazily on the first
 * nextFile call, then entries are handed out in listing order by index.
 */
package io.walk;

import java.io.File;

/**
 * Returns each entry of its directory, then the directory itself, then null.
 */
public final class PostOrderDirectoryNode extends DirectoryNode {
    public final FileTreeWalker walker;
    public boolean rootVisited;
    public File[] files;
    public int index;

    public PostOrderDirectoryNode(FileTreeWalker walker, File file) {
        super(file);
        this.walker = walker;
    }

    @Override
    public final File nextFile() {
        if (this.files == null) {
            this.files = this.baseFile.listFiles();
            // An unreadable directory lists as null, so it yields only itself.
            if (this.files == null) {
                this.files = new File[0];
            }
        }
        if (this.index < this.files.length) {
            return this.files[this.index++];
        }
        // The flag lets the directory be returned once; every later call gives null.
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.baseFile;
        }
        return null;
    }
}
