/*
 * Shared event passed to TrackedEvent as "ExportData" with 11; toString instead reports
 * "ExportDataClicked".
 */
package app.event;

public final class ExportDataClicked extends TrackedEvent {
    public static final ExportDataClicked instance = new ExportDataClicked("ExportData", 11);

    public ExportDataClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof ExportDataClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -30565197;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ExportDataClicked";
    }
}
