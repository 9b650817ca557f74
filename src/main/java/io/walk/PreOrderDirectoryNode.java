package io.walk;

import java.io.File;

/**
 * Returns its directory first, then each entry of the directory, then null.
 */
public final class PreOrderDirectoryNode extends DirectoryNode {
    public final FileTreeWalker walker;
    public boolean rootVisited;
    public File[] files;
    public int index;

    public PreOrderDirectoryNode(FileTreeWalker walker, File file) {
        super(file);
        this.walker = walker;
    }

    @Override
    public final File nextFile() {
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.baseFile;
        }
        if (this.files == null) {
            // An unreadable directory lists as null and yields no entries.
            this.files = this.baseFile.listFiles();
            if (this.files == null) {
                this.files = new File[0];
            }
        }
        if (this.index < this.files.length) {
            return this.files[this.index++];
        }
        return null;
    }
}
