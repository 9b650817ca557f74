/*
 * Shared event passed to TrackedEvent as "UnitChanged" with 3, while toString returns
 * "UniChanged".
 */
package app.event;

public final class UnitChanged extends TrackedEvent {
    public static final UnitChanged instance = new UnitChanged("UnitChanged", 3);

    public UnitChanged(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof UnitChanged;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1109298330;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "UniChanged";
    }
}
