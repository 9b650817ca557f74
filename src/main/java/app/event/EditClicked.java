/*
 * Shared event passed to TrackedEvent as "EditClicked" with 4; toString returns the same text.
 */
package app.event;

public final class EditClicked extends TrackedEvent {
    public static final EditClicked instance = new EditClicked("EditClicked", 4);

    public EditClicked(String str, int i) {
        super(str, i);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two instances are equal, and the fixed hash code below keeps that consistent.
        if (this != obj) {
            return obj instanceof EditClicked;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1781917747;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EditClicked";
    }
}
