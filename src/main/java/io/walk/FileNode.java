/*
 * Stack entry for the file walker, holding a fixed base file and a nextFile step.
 */
package io.walk;

import java.io.File;

public abstract class FileNode {
    public final File baseFile;

    public abstract File nextFile();

    public FileNode(File file) {
        this.baseFile = file;
    }
}
