/*
 * Shared event passed to TrackedEvent as "ImportData" with 11; toString instead reports
 * "ImportDataClicked".
 */
package app.event;

public final class ImportDataClicked extends TrackedEvent {
    public static final ImportDataClicked instance = new ImportDataClicked("ImportData", 11);

    public ImportDataClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof ImportDataClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1886352350;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ImportDataClicked";
    }
}
