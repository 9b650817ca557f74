/*
 * Shared event passed to TrackedEvent as "PreciseLogClicked" with 4; toString returns the same
 * text.
 */
package app.event;

public final class PreciseLogClicked extends TrackedEvent {
    public static final PreciseLogClicked instance = new PreciseLogClicked("PreciseLogClicked", 4);

    public PreciseLogClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof PreciseLogClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 682554868;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PreciseLogClicked";
    }
}
