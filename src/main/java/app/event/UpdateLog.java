/*
 * Shared event passed to TrackedEvent as "UpdateLog" with 4; toString returns the same text.
 */
package app.event;

public final class UpdateLog extends TrackedEvent {
    public static final UpdateLog instance = new UpdateLog("UpdateLog", 4);

    public UpdateLog(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof UpdateLog;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1074240335;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "UpdateLog";
    }
}
