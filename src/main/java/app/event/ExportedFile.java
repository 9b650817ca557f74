/*
 * Shared event passed to TrackedEvent as "ExportedFile" with 11; toString returns the same text.
 */
package app.event;

public final class ExportedFile extends TrackedEvent {
    public static final ExportedFile instance = new ExportedFile("ExportedFile", 11);

    public ExportedFile(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof ExportedFile;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1486341445;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ExportedFile";
    }
}
