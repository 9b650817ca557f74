/*
 * Shared event passed to TrackedEvent as "LogDeleted" with 4; toString returns the same text.
 */
package app.event;

public final class LogDeleted extends TrackedEvent {
    public static final LogDeleted instance = new LogDeleted("LogDeleted", 4);

    public LogDeleted(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof LogDeleted;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 882834431;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LogDeleted";
    }
}
