/*
 * Shared event passed to TrackedEvent as "BackupLocation" with 11; toString instead reports
 * "BackupLocationClicked".
 */
package app.event;

public final class BackupLocationClicked extends TrackedEvent {
    public static final BackupLocationClicked instance = new BackupLocationClicked("BackupLocation", 11);

    public BackupLocationClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof BackupLocationClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1614061434;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "BackupLocationClicked";
    }
}
