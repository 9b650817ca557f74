/*
 * Shared event passed to TrackedEvent as "EnableCloudBackup" with 11; toString returns the same
 * text.
 */
package app.event;

public final class EnableCloudBackup extends TrackedEvent {
    public static final EnableCloudBackup instance = new EnableCloudBackup("EnableCloudBackup", 11);

    public EnableCloudBackup(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof EnableCloudBackup;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 334987966;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EnableCloudBackup";
    }
}
