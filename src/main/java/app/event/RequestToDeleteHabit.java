/*
 * Shared event passed to TrackedEvent as "RequestToDeleteHabit" with 4; toString returns the same
 * text.
 */
package app.event;

public final class RequestToDeleteHabit extends TrackedEvent {
    public static final RequestToDeleteHabit instance = new RequestToDeleteHabit("RequestToDeleteHabit", 4);

    public RequestToDeleteHabit(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof RequestToDeleteHabit;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1191149047;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RequestToDeleteHabit";
    }
}
