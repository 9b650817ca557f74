/*
 * Shared event passed to TrackedEvent as "HabitArchived" with 4; toString returns the same text.
 */
package app.event;

public final class HabitArchived extends TrackedEvent {
    public static final HabitArchived instance = new HabitArchived("HabitArchived", 4);

    public HabitArchived(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof HabitArchived;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1583435412;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HabitArchived";
    }
}
